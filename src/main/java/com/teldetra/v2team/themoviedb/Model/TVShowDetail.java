package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A TV show's details, which DataScource maps onto a MovieDetail. The paths are the API's own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TVShowDetail {

    @JsonProperty("id")
    private Integer id;
    @JsonProperty("poster_path")
    private String posterPath;
    @JsonProperty("backdrop_path")
    private String backdropPath;
    @JsonProperty("first_air_date")
    private String firstAirDate;
    @JsonProperty("name")
    private String name;
    @JsonProperty("genres")
    private List<Genre> genres;
    @JsonProperty("original_language")
    private String originalLanguage;
    @JsonProperty("overview")
    private String overview;
    @JsonProperty("production_companies")
    private List<ProductionCompany> productionCompanies;
    @JsonProperty("vote_count")
    private Integer voteCount;
    @JsonProperty("popularity")
    private Double popularity;
    @JsonProperty("vote_average")
    private Double voteAverage;

    public Integer getId() {
        return id;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getName() {
        return name;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getOverview() {
        return overview;
    }

    public List<ProductionCompany> getProductionCompanies() {
        return productionCompanies;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public Double getPopularity() {
        return popularity;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }
}
