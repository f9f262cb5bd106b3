/*
 * Holds one custom permission name as a string constant.
 */
package de.jaltara.epaperpdf;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="de.infranken.areader.permission.C2D_MESSAGE";
  }
}
