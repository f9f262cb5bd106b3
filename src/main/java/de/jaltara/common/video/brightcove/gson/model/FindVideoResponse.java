/*
 * Gson target for the video metadata response. Gson fills the fields reflectively by their names,
 * and only FLVURL is exposed, as the video URL.
 */
package de.jaltara.common.video.brightcove.gson.model;

import java.util.List;

import org.json.JSONObject;

public class FindVideoResponse extends JSONObject {

    String FLVURL;

    List<Object> IOSRenditions;

    long id;

    String name;

    String shortDescription;

    private FindVideoResponse() {}

    public String getVideoUrl() {
        return FLVURL;
    }

}
