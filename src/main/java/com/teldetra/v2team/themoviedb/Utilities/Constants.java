package com.teldetra.v2team.themoviedb.Utilities;

/**
 * The outcomes that the events report; the screens compare them by name.
 */
public class Constants {

    public enum getMovieListEnum {
        SUCCESS, DATANULL, Invalid_API_Key
    }

    public enum getMovieDetailEnum {
        SUCCESS, DATANULL, Invalid_API_Key
    }
}
