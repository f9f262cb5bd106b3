package de.jaltara.epaperpdf.api;

import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.content.Kiosk;

import java.util.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Content backend: config, kiosks, archive and issue json.
 * Editions go into the path as their id, months in the archive month format.
 */
public interface ContentEndpoint {

    @GET("config")
    Call<Config> config();

    @GET("kiosk/{editionId}")
    Call<Kiosk> kiosk(@Path("editionId") Edition edition);

    @GET("kiosk/{editionId}/demo")
    Call<Kiosk> demoKiosk(@Path("editionId") Edition edition);

    @GET("archive/{editionId}/{month}")
    Call<Kiosk> archive(@Path("editionId") Edition edition, @Path("month") Date month);

    @GET
    Call<Issue> issue(@Url String url);
}
