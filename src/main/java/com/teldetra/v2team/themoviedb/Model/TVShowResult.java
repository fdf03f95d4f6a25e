/*
 * A show as Jackson reads it from a TV list, with unknown keys ignored. Its getters return the
 * stored values unchanged, including null for a missing key. The show's name comes from "name",
 * and its date comes from "first_air_date" rather than "release_date", so these two must be copied
 * onto a movie Result by hand. TVShowDetail extends this class, adding its detail fields.
 */
package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One TV show of a TVShowList. The paths are the API's own: Result adds the image base once they
 * are copied there.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TVShowResult {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("poster_path")
    private String posterPath;
    @JsonProperty("backdrop_path")
    private String backdropPath;
    @JsonProperty("name")
    private String name;
    @JsonProperty("overview")
    private String overview;
    @JsonProperty("vote_average")
    private Double voteAverage;
    @JsonProperty("vote_count")
    private Integer voteCount;
    @JsonProperty("genre_ids")
    private List<Integer> genreIds;
    /**
     * A show's counterpart of a movie's release_date. It is not converted, so the API's string is
     * kept as is.
     */
    @JsonProperty("first_air_date")
    private String firstAirDate;

    public Integer getId() {
        return id;
    }

    /**
     * This is the raw API path. When it is copied to Result, Result.getPosterPath prefixes the
     * image base, so adding the base here would double it.
     */
    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public List<Integer> getGenreIds() {
        return genreIds;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }
}
