// Stand-in for Baidu Map search SuggestionSearchOption: a keyword suggestion request within a city.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String mCity;
    String mKeyword;

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
}
