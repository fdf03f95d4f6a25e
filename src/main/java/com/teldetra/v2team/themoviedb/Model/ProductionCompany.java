/*
 * A production company as Jackson reads it: only its "name" is kept, and unknown keys are ignored.
 */
package com.teldetra.v2team.themoviedb.Model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductionCompany {

    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
