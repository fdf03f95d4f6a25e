/*
 * Fetches movie and TV data and hands back movie-shaped model objects, so callers handle one list
 * type and one detail type. Each method first points the injected RestClient at the root URL from
 * Utilities, then picks an endpoint. List requests choose by the category string held in
 * SharedInstance; detail and video requests choose by Utilities.getType(). TV responses are copied
 * field by field into MovieList or MovieDetail. A RestClientException, which includes the HTTP
 * error statuses raised by the RestTemplate, is printed and the method returns null instead of
 * throwing.
 */
package com.teldetra.v2team.themoviedb.Services;

import com.teldetra.v2team.themoviedb.Model.MovieDetail;
import com.teldetra.v2team.themoviedb.Model.MovieDetailVideoList;
import com.teldetra.v2team.themoviedb.Model.MovieList;
import com.teldetra.v2team.themoviedb.Model.Result;
import com.teldetra.v2team.themoviedb.Model.TVShowDetail;
import com.teldetra.v2team.themoviedb.Model.TVShowList;
import com.teldetra.v2team.themoviedb.Utilities.Utilities;
import com.teldetra.v2team.themoviedb.Utils.SharedInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.converter.HttpMessageConversionException;
import org.springframework.web.client.RestClientException;

@EBean
public class DataScource {
    /**
     * Filled in by the AndroidAnnotations wiring; in DataScource_ it is a RestClient_ created from
     * the bean's Context.
     */
    @RestService
    RestClient restClient;

    /**
     * Returns one page of the list for the selected category, or null when the request fails or
     * the category matches none of the six names below. equalsIgnoreCase compares whole strings,
     * so "top rated" picks the movie Top Rated list, while "Top Rated TV Shows" reaches only its
     * own branch; the branch order therefore does not matter.
     */
    public MovieList getPopularList(String pageNo) throws HttpMessageConversionException, IOException {
        MovieList data=null;
        try {
            // Set on every call because a fresh RestClient_ starts with an empty root URL, and
            // rebind replaces the client.
            restClient.setRootUrl(Utilities.getApiRootUrl());
            // getSelectedCategory is read again for each comparison and must not be null, since
            // the resulting NullPointerException is not caught here.
            if(SharedInstance.getInstance().getSelectedCategory().equalsIgnoreCase("Popular")) {
                data = restClient.getPopularList("YOUR_API_KEY", pageNo);
            }else if(SharedInstance.getInstance().getSelectedCategory().equalsIgnoreCase("Now Showing")){
                data = restClient.getNowShowingList("YOUR_API_KEY", pageNo);
            }else if(SharedInstance.getInstance().getSelectedCategory().equalsIgnoreCase("Top Rated")){
                data = restClient.getTopRatedList("YOUR_API_KEY", pageNo);
            }else if(SharedInstance.getInstance().getSelectedCategory().equalsIgnoreCase("Upcoming")){
                data = restClient.getUpcomingList("YOUR_API_KEY", pageNo);
            }else if(SharedInstance.getInstance().getSelectedCategory().equalsIgnoreCase("Popular TV Shows")){
                TVShowList list=restClient.getPopularTVShowList("YOUR_API_KEY", pageNo);
                // TV lists arrive as TVShowList and are rebuilt as a MovieList, so the caller sees
                // the same shape as in the movie branches, with the page counts carried over.
                data=new MovieList();
                List<Result> resultsList=new ArrayList();
                data.setPage(list.getPage());
                data.setTotalPages(list.getTotalPages());
                data.setTotalResults(list.getTotalResults());
                // Each show becomes a Result in the same order. The results list must be non-null,
                // because only RestClientException is caught.
                for(int i=0;i<list.getResults().size();i++){
                    Result result=new Result();
                    result.setId(list.getResults().get(i).getId());
                    result.setPosterPath(list.getResults().get(i).getPosterPath());
                    result.setBackdropPath(list.getResults().get(i).getBackdropPath());
                    result.setName(list.getResults().get(i).getName());
                    result.setOverview(list.getResults().get(i).getOverview());
                    result.setVoteAverage(list.getResults().get(i).getVoteAverage());
                    result.setVoteCount(list.getResults().get(i).getVoteCount());
                    result.setGenreIds(list.getResults().get(i).getGenreIds());
                    // The show's first air date is carried in the release date field.
                    result.setReleaseDate(list.getResults().get(i).getFirstAirDate());
                    resultsList.add(result);
                }
                data.setResults(resultsList);
            }else if(SharedInstance.getInstance().getSelectedCategory().equalsIgnoreCase("Top Rated TV Shows")){
                // Same conversion as the popular TV branch, fed from the top-rated TV endpoint.
                TVShowList list=restClient.getTopRatedTVShowList("YOUR_API_KEY", pageNo);
                data=new MovieList();
                List<Result> resultsList=new ArrayList();
                data.setPage(list.getPage());
                data.setTotalPages(list.getTotalPages());
                data.setTotalResults(list.getTotalResults());
                for(int i=0;i<list.getResults().size();i++){
                    Result result=new Result();
                    result.setId(list.getResults().get(i).getId());
                    result.setPosterPath(list.getResults().get(i).getPosterPath());
                    result.setBackdropPath(list.getResults().get(i).getBackdropPath());
                    result.setName(list.getResults().get(i).getName());
                    result.setOverview(list.getResults().get(i).getOverview());
                    result.setVoteAverage(list.getResults().get(i).getVoteAverage());
                    result.setVoteCount(list.getResults().get(i).getVoteCount());
                    result.setGenreIds(list.getResults().get(i).getGenreIds());
                    result.setReleaseDate(list.getResults().get(i).getFirstAirDate());
                    resultsList.add(result);
                }
                data.setResults(resultsList);
            }
        }catch(RestClientException e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns details for one id. A value of 0 from Utilities.getType() selects the movie endpoint
     * and any other value selects the TV endpoint; the result is null on a RestClientException.
     */
    public MovieDetail getMovieDetail(String movieID) throws HttpMessageConversionException, IOException {
        MovieDetail data=null;
        try {
            restClient.setRootUrl(Utilities.getApiRootUrl());
            if(Utilities.getType()==0) {
                data = restClient.getMovieDetail("YOUR_API_KEY", movieID);
            }else {
                TVShowDetail detail=restClient.getTVShowDetail("YOUR_API_KEY", movieID);
                // The TV detail is copied into a MovieDetail; fields not set here keep whatever a
                // new MovieDetail starts with.
                data=new MovieDetail();
                data.setId(detail.getId());
                data.setPosterPath(detail.getPosterPath());
                data.setBackdropPath(detail.getBackdropPath());
                data.setReleaseDate(detail.getFirstAirDate());
                // A show has only a name, so that name fills both the title and the original
                // title.
                data.setTitle(detail.getName());
                data.setGenres(detail.getGenres());
                data.setOriginalTitle(detail.getName());
                data.setOriginalLanguage(detail.getOriginalLanguage());
                data.setOverview(detail.getOverview());
                data.setProductionCompanies(detail.getProductionCompanies());
                data.setVoteCount(detail.getVoteCount());
                data.setPopularity(detail.getPopularity());
                data.setVoteAverage(detail.getVoteAverage());
            }
        }catch(RestClientException e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Both endpoints already decode to MovieDetailVideoList, so only the type choice from
     * getMovieDetail is needed, with no conversion.
     */
    public MovieDetailVideoList getMovieDetailVideo(String movieID) throws HttpMessageConversionException, IOException {
        MovieDetailVideoList data=null;
        try {
            restClient.setRootUrl(Utilities.getApiRootUrl());
            if(Utilities.getType()==0) {
                data = restClient.getMovieDetailVideo("YOUR_API_KEY", movieID);
            }else{
                data=restClient.getTVShowDetailVideo("YOUR_API_KEY", movieID);
            }
        }catch(RestClientException e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Searches movies only, whatever Utilities.getType() returns. The query and page_no go
     * straight into the URL template, and a RestClientException yields null.
     */
    public MovieList getSearchList(String query, String page_no){
        MovieList data=null;
        try {
            restClient.setRootUrl(Utilities.getApiRootUrl());
            data = restClient.getSearchList("YOUR_API_KEY", query, page_no);
        } catch(RestClientException e) {
            e.printStackTrace();
        }
        return data;
    }
}
