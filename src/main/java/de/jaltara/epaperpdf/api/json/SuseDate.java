package de.jaltara.epaperpdf.api.json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date as sent by the subscription service, example: 2018-03-28T14:53:32
 */
public class SuseDate extends Date {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    public SuseDate() {
        super();
    }
}
