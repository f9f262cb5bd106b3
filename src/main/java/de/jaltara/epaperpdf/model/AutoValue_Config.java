/*
 * Parcels the app configuration: six lists, three optional strings and three nested parcelable
 * objects. writeToParcel writes them in one fixed order and CREATOR reads the same twelve values
 * in that order into a new instance. The lists go through writeList and readArrayList, and the
 * nested News, Support and AppConfig go through writeParcelable and readParcelable, so both kinds
 * handle null on their own. Only the three strings use the explicit 0/1 presence flag.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_Config extends $AutoValue_Config {

    public static final Parcelable.Creator<AutoValue_Config> CREATOR = new Parcelable.Creator<AutoValue_Config>() {
        @Override
        public AutoValue_Config createFromParcel(Parcel in) {
            // The twelve reads pair one to one with the writes below. Moving a field on one side
            // without the other would misread everything after it. All lists and nested objects
            // are loaded with the Config class loader.
            return new AutoValue_Config(
                    in.readArrayList(Config.class.getClassLoader()),
                    in.readArrayList(Config.class.getClassLoader()),
                    in.readArrayList(Config.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Config.class.getClassLoader()),
                    (News) in.readParcelable(Config.class.getClassLoader()),
                    in.readArrayList(Config.class.getClassLoader()),
                    (Support) in.readParcelable(Config.class.getClassLoader()),
                    in.readArrayList(Config.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (AppConfig) in.readParcelable(Config.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Config[] newArray(int size) {
            return new AutoValue_Config[size];
        }
    };

    AutoValue_Config(@Nullable List<Publication> publications,
                     @Nullable List<Server> servers,
                     List<AppRequirement> appRequirements,
                     @Nullable String brightCoveAccountId,
                     @Nullable String brightCovePolicyKey,
                     List<Style> styles,
                     @Nullable News news,
                     @Nullable List<EditionsHierarchy> editionsHierarchy,
                     @Nullable Support support,
                     @Nullable List<StaticContent> staticContents,
                     @Nullable String copyrightLine,
                     @Nullable AppConfig appConfig) {
        super(publications,
                servers,
                appRequirements,
                brightCoveAccountId,
                brightCovePolicyKey,
                styles,
                news,
                editionsHierarchy,
                support,
                staticContents,
                copyrightLine,
                appConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeList writes a length of -1 for a null list, and readArrayList returns null
        // for it. That is why these nullable lists need no presence flag.
        dest.writeList(getPublications());
        dest.writeList(getServers());
        dest.writeList(getAppRequirements());
        // For example, a null account id writes just the int 1, while a set id writes 0 and then
        // the string.
        if (getBrightCoveAccountId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBrightCoveAccountId());
        }
        if (getBrightCovePolicyKey() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBrightCovePolicyKey());
        }
        dest.writeList(getStyles());
        // writeParcelable marks a null object in the parcel itself, so a null News, Support or
        // AppConfig is read back as null without an extra flag.
        dest.writeParcelable(getNews(), flags);
        dest.writeList(getEditionsHierarchy());
        dest.writeParcelable(getSupport(), flags);
        dest.writeList(getStaticContents());
        if (getCopyrightLine() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCopyrightLine());
        }
        // The app config is written last, matching the final readParcelable in CREATOR.
        dest.writeParcelable(getAppConfig(), flags);
    }

}
