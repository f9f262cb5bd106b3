/*
 * This module has an empty body and contributes no bindings to the graph.
 */
package de.jaltara.epaperpdf.di.module.fragments;

@dagger.Module
public abstract class FragmentIssueModule {
}
