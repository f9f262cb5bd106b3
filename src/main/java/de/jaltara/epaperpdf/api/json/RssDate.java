package de.jaltara.epaperpdf.api.json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date as sent in the rss feeds, example: 2018-03-28T14:53:32+0200
 */
public class RssDate extends Date {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public RssDate() {
        super();
    }
}
