/*
 * This qualifier is retained at runtime and separates this binding from other bindings of the same
 * type.
 */
package de.jaltara.epaperpdf.di.qualifires;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForContentEndpoint {
}
