/*
 * A list page, read by Jackson and observable for data binding. Only results is @Bindable.
 * setResults notifies BR.results, so bound views redraw when the list is replaced. Page counts are
 * set but not read here.
 */
package com.teldetra.v2team.themoviedb.Model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.teldetra.v2team.themoviedb.BR;

import java.util.List;

/**
 * One page of a movie list or of search results.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieList extends BaseObservable {

    @JsonProperty("page")
    private Integer page;
    @JsonProperty("total_pages")
    private Integer totalPages;
    @JsonProperty("total_results")
    private Integer totalResults;
    @JsonProperty("results")
    private List<Result> results;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }

    @Bindable
    public List<Result> getResults() {
        return results;
    }

    /**
     * Replacing the list notifies its observers. Changing the list in place does not, so a bound
     * view would not refresh.
     */
    public void setResults(List<Result> results) {
        this.results = results;
        notifyPropertyChanged(BR.results);
    }
}
