package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A TV show's details: its list entry's fields and more, which DataScource maps onto a
 * MovieDetail. The paths are the API's own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TVShowDetail extends TVShowResult {

    @JsonProperty("genres")
    private List<Genre> genres;
    @JsonProperty("original_language")
    private String originalLanguage;
    @JsonProperty("production_companies")
    private List<ProductionCompany> productionCompanies;
    @JsonProperty("popularity")
    private Double popularity;

    public List<Genre> getGenres() {
        return genres;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public List<ProductionCompany> getProductionCompanies() {
        return productionCompanies;
    }

    public Double getPopularity() {
        return popularity;
    }
}
