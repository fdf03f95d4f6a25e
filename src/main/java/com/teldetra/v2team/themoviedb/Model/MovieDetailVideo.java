package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of a MovieDetailVideoList; key is the video's YouTube key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieDetailVideo {

    @JsonProperty("key")
    private String key;

    public String getKey() {
        return key;
    }
}
