/*
 * The video list Jackson reads from the "results" key, with unknown keys ignored.
 * VideoViewActivity plays only the first entry.
 */
package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The videos of a movie or TV show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieDetailVideoList {

    @JsonProperty("results")
    private List<MovieDetailVideo> results;

    /**
     * Null when "results" is absent, so callers check for null before checking for empty.
     */
    public List<MovieDetailVideo> getResults() {
        return results;
    }
}
