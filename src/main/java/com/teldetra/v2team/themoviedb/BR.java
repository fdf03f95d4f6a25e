/*
 * Fixed integer keys, one per listed property name, with _all at zero and the others numbered one
 * to seven.
 */
package com.teldetra.v2team.themoviedb;

public class BR {
  public static final int _all = 0;
  public static final int MovieDetail = 1;
  public static final int name = 2;
  public static final int overview = 3;
  public static final int releaseDate = 4;
  public static final int results = 5;
  public static final int title = 6;
  public static final int voteAverage = 7;
}
