package de.jaltara.epaperpdf.billing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.internal.LinkedHashTreeMap;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.AppConfig;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.subscription.Edition;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app products (SKUs) of the store, built from the appConfig of the config.
 * Each map holds the SKU and the format its store price is shown with ("" lets the store's title be
 * shown).
 * <ul>
 * <li>single issue: the consumable coin {@code <package>.coin<iap_coin_value>}, shown with
 * iap_format_coin. Consumable SKUs end with a digit.</li>
 * <li>subscription of a billing edition: {@code <package>.sub.<editionId>.<length>m} for each length
 * in months of the comma separated iap_sub_lengths, shown with iap_format_sub, or with
 * iap_format_newsAndpdf where no issue is involved (the news paywall).</li>
 * <li>news subscription: {@code <package>.news.<iap_news_sub_length>m}, shown with iap_format_news,
 * offered where no issue is involved.</li>
 * </ul>
 * Subscription SKUs end with a letter.
 */
public final class IAP {

    private IAP() {
    }

    @Nullable
    private static AppConfig getAppConfig() {
        Config config = EpApplication.getConfig();
        return config != null ? config.getAppConfig() : null;
    }

    @NonNull
    private static String format(@Nullable String format) {
        return format != null ? format : "";
    }

    /**
     * @param editions           the billing editions whose subscriptions are wanted, or null for none
     * @param withBillingProduct true if the purchase is made for an issue
     */
    @NonNull
    public static LinkedHashTreeMap<String, String> getSubscriptionSkus(@NonNull Context context,
                                                                        @Nullable List<Edition> editions,
                                                                        boolean withBillingProduct) {
        LinkedHashTreeMap<String, String> skus = new LinkedHashTreeMap<>();
        AppConfig appConfig = getAppConfig();
        if (appConfig == null) {
            return skus;
        }

        String prefix = context.getPackageName();
        if (editions != null && !TextUtils.isEmpty(appConfig.getIapSubLengths())) {
            String format = format(withBillingProduct ? appConfig.getIapFormatSub() : appConfig.getIapFormatNewsPdf());
            for (Edition edition : editions) {
                for (String length : appConfig.getIapSubLengths().split(",")) {
                    if (!TextUtils.isEmpty(length.trim())) {
                        skus.put(prefix + ".sub." + edition.getId() + "." + length.trim() + "m", format);
                    }
                }
            }
        }

        if (!withBillingProduct && !TextUtils.isEmpty(appConfig.getIapNewsSubLength())) {
            skus.put(prefix + ".news." + appConfig.getIapNewsSubLength().trim() + "m", format(appConfig.getIapFormatNews()));
        }

        return skus;
    }

    /**
     * @param withBillingProduct true if the purchase is made for an issue; a coin is only offered then
     */
    @NonNull
    public static LinkedHashTreeMap<String, String> getConsumableSkus(@NonNull Context context, boolean withBillingProduct) {
        LinkedHashTreeMap<String, String> skus = new LinkedHashTreeMap<>();
        AppConfig appConfig = getAppConfig();
        if (appConfig == null || !withBillingProduct) {
            return skus;
        }

        skus.put(context.getPackageName() + ".coin" + appConfig.getIapCoinValue(), format(appConfig.getIapFormatCoin()));
        return skus;
    }

    /**
     * @return the consumable SKUs of earlier versions whose receipts still have to be verified;
     * this build knows none. The list is the caller's to change.
     */
    @NonNull
    public static List<String> getLegacyConsumableSkuIds() {
        return new ArrayList<>();
    }
}
