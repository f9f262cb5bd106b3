/*
 * Reads a named CSS file into a CustomCss by joining its lines into one string and scanning it
 * with a regular expression for "selector list { declarations }" blocks. Each comma-separated
 * selector gets its own CssRule with its own declaration map. A missing file or any exception
 * while reading is logged, not thrown, and the rules collected up to that point are returned.
 */
package de.jaltara.epaperpdf.styling;

import android.content.Context;

import de.jaltara.epaperpdf.util.PathHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class CssParser {

    private final static String CLASS_SELECTOR_PATTERN = "([^\\}\\{]+)(\\{[^\\}]+\\})";
    public static CustomCss parseCss(Context context, String fileName) {
        CustomCss customCss = new CustomCss();
        try {
            File file = PathHelper.getCssFile(context, fileName);
            if (file == null) {
                return customCss;
            }
            try (InputStream isFile = new FileInputStream(file)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(isFile));
            StringBuilder total = new StringBuilder();
            // Lines are appended without separators, so "h1," followed by "h2 {" on the next line
            // becomes "h1,h2 {".
            for(String line; (line = reader.readLine()) != null; )
            {
                total.append(line);
            }
            Pattern pattern = Pattern.compile(CLASS_SELECTOR_PATTERN, Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(total);
            while (matcher.find()) {
                // every selector can have multiple names separated by ","
                String[] selectors = getSelectors(matcher.group(1));
                for (String selector : selectors) {
                    // For "h1, h2 { color: red; }" the body becomes " color: red; ", which splits
                    // into " color: red" and " "; keys and values keep their spaces, giving key "
                    // color" and value " red".
                    String cssDeclarationsText = matcher.group(2).replaceAll("[\\{\\}]", "");
                    String[] cssDeclarations = cssDeclarationsText.split(";");
                    Map<String, String> declarationsMap = new HashMap<>();
                    for (String cssDeclaration : cssDeclarations) {
                        // The limit of 2 keeps any later ':' in the value, so "content: a:b" gives
                        // value " a:b".
                        String[] cssKeyValue = cssDeclaration.split(":", 2);
                        // skip fragments without a key/value pair (e.g. whitespace after the last ';')
                        if (cssKeyValue.length < 2) {
                            continue;
                        }
                        // A key repeated inside one block keeps its last value.
                        declarationsMap.put(cssKeyValue[0], cssKeyValue[1]);
                    }
                    CssRule cssRule = new CssRule(selector, declarationsMap);
                    // CustomCss keys rules by selector, so a later block for the same selector
                    // replaces the earlier rule.
                    customCss.addCssRule(cssRule);
                }
            }
            }
        } catch (FileNotFoundException e) {
            Timber.d("%s not found", fileName);
        } catch (Exception e) {
            Timber.e(e, "Error occurred while parsing %s css file", fileName);
        }

        return customCss;
    }

    private static String[] getSelectors(String allSelectors) {
        // String.split drops trailing empty strings, so "h1, h2," yields two names.
        String[] selectors = allSelectors.split(",");
        // remove leading and trailing whitespaces
        for (int i = 0; i < selectors.length; i++) {
            selectors[i] = selectors[i].replaceAll("^\\s+", "").replaceAll("\\s+$", "");
        }

        return selectors;
    }
}
