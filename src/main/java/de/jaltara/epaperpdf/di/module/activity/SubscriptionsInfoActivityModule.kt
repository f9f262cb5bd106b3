/*
 * Dagger module for the subscriptions info screen that declares no bindings beyond those inherited
 * from ActivityModule.
 */
package de.jaltara.epaperpdf.di.module.activity

import dagger.Module

@Module
abstract class SubscriptionsInfoActivityModule : ActivityModule()
