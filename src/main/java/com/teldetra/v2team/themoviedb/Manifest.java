/*
 * Holds the app's custom permission name as a string constant.
 */
package com.teldetra.v2team.themoviedb;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.teldetra.v2team.themoviedb.permission.C2D_MESSAGE";
  }
}
