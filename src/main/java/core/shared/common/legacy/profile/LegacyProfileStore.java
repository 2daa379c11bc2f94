package core.shared.common.legacy.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import core.shared.common.legacy.profile.model.LegacyProfile;

/**
 * Device profiles left by the previous version of the app: a JSON list under the key "profiles" in
 * the private preferences file "legacy_profiles". A profile can be imported only when it holds the
 * device's phone number and access code, which the import's SMS command needs.
 */
public class LegacyProfileStore {

    private static final String PREFERENCES = "legacy_profiles";
    private static final String KEY_PROFILES = "profiles";

    private final Context context;

    public LegacyProfileStore(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Every stored profile, valid or not; empty when nothing is stored or the list is unreadable.
     */
    public List<LegacyProfile> getAllProfiles() {
        String json = getPreferences().getString(KEY_PROFILES, null);
        List<LegacyProfile> profiles = null;
        if (json != null) {
            try {
                profiles = new Gson().fromJson(json, new TypeToken<List<LegacyProfile>>() {}.getType());
            } catch (JsonParseException e) {
                timber.log.Timber.e(e);
            }
        }
        return profiles != null ? profiles : new ArrayList<>();
    }

    public List<LegacyProfile> getProfiles() {
        return getAllProfiles();
    }

    public List<LegacyProfile> getValidProfiles() {
        List<LegacyProfile> valid = new ArrayList<>();
        for (LegacyProfile profile : getAllProfiles()) {
            if (!TextUtils.isEmpty(profile.getPhone()) && !TextUtils.isEmpty(profile.getCode())) {
                valid.add(profile);
            }
        }
        return valid;
    }

    public List<LegacyProfile> getProfilesToImport() {
        return getValidProfiles();
    }

    public void clearLegacyProfiles() {
        getPreferences().edit().remove(KEY_PROFILES).apply();
    }
}
