/*
 * A TV list page as Jackson reads it, with unknown keys ignored. Its getters expose the page
 * counts and entries, so they can be copied onto a MovieList. Each field stays null when its key
 * is missing.
 */
package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of a TV show list, which DataScource maps onto a MovieList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TVShowList {

    @JsonProperty("page")
    private Integer page;
    @JsonProperty("total_pages")
    private Integer totalPages;
    @JsonProperty("total_results")
    private Integer totalResults;
    @JsonProperty("results")
    private List<TVShowResult> results;

    public Integer getPage() {
        return page;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    /**
     * Entries keep the API's raw image paths, without the image base.
     */
    public List<TVShowResult> getResults() {
        return results;
    }
}
