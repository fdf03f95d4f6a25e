/*
 * Jackson fills the fields from the detail JSON by their snake_case keys and ignores unknown keys.
 * Because the fields are boxed, a missing key leaves null rather than 0 or false. The setters let
 * another object's values be copied in, for example a TV show's. getBackdropPath is the only
 * getter that changes a stored value: it turns the API path into a full image URL.
 */
package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;

import java.util.List;

/**
 * A movie's details, or a TV show's mapped onto it by DataScource.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieDetail {

    /**
     * Integer rather than int, so a reply with no "id" leaves null.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("adult")
    private Boolean adult;
    @JsonProperty("poster_path")
    private String posterPath;
    @JsonProperty("backdrop_path")
    private String backdropPath;
    @JsonProperty("release_date")
    private String releaseDate;
    @JsonProperty("title")
    private String title;
    @JsonProperty("original_title")
    private String originalTitle;
    @JsonProperty("original_language")
    private String originalLanguage;
    @JsonProperty("genres")
    private List<Genre> genres;
    @JsonProperty("overview")
    private String overview;
    @JsonProperty("production_companies")
    private List<ProductionCompany> productionCompanies;
    @JsonProperty("vote_count")
    private Integer voteCount;
    /**
     * Null when the JSON has no "vote_average"; callers that show it must check for null.
     */
    @JsonProperty("vote_average")
    private Double voteAverage;
    @JsonProperty("popularity")
    private Double popularity;
    /**
     * Long because a revenue figure can exceed the int range.
     */
    @JsonProperty("revenue")
    private Long revenue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getAdult() {
        return adult;
    }

    /**
     * Stored as given, with no image base added.
     */
    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    /**
     * The image URL to load: the image base before the API's path, or "" when there is no path.
     */
    public String getBackdropPath() {
        // For example, "/b.jpg" becomes the image base followed by "/b.jpg". Unlike
        // Result.getPosterPath, a missing path gives "" rather than null, so it can be passed on
        // without a null check.
        return backdropPath == null ? "" : Utilities.getImageBaseUrl() + backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public void setOriginalLanguage(String originalLanguage) {
        this.originalLanguage = originalLanguage;
    }

    /**
     * Returns the list Jackson made, which may be null if "genres" was absent.
     */
    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public List<ProductionCompany> getProductionCompanies() {
        return productionCompanies;
    }

    public void setProductionCompanies(List<ProductionCompany> productionCompanies) {
        this.productionCompanies = productionCompanies;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(Double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public void setPopularity(Double popularity) {
        this.popularity = popularity;
    }

    public Long getRevenue() {
        return revenue;
    }
}
