package com.zenbedex.octopush.helpers;

import android.os.Bundle;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decides whether a push's segmentation rules match the user data held by PreferencesManager.
 */
public class Segmentation {

    private JSONObject json;
    private PreferencesManager pm;

    /**
     * If the "segmentation" extra is missing or is not valid JSON, json stays null and pm is never
     * set. corroborateSegmentation then skips every check.
     */
    public Segmentation(PreferencesManager pm, Bundle extras) {

        try {
            this.json = new JSONObject(extras.getString("segmentation"));
            this.pm = pm;
        } catch (JSONException jext) {
            jext.printStackTrace();
            this.json = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            this.json = null;
        }
    }

    /**
     * This method corroborates that the segmentation is right
     *
     * @return true if all is right, false if it doesn't match the segmentation
     */
    public boolean corroborateSegmentation() {
        // No segmentation means every user matches.
        if (this.json != null) {
            // Checks run in this order and stop at the first one that fails.
            if (!corroborateExtraFields()) return false;

            if (!corroborateAge()) return false;

            if (!corroborateGender()) return false;

            if (!corroborateAverage()) return false;

            if (!corroborateLastUse()) return false;

        }
        return true;
    }

    //    If one of the extra fields is present, it returns true
    private boolean corroborateExtraFields() {
        try {
            String extra_fields = this.json.getString("extraFields");
            // Turns array text such as ["a","b"] into {"a","b"}. Items are not trimmed, so a space
            // after a comma stays part of the next item.
            String extras[] = extra_fields.replaceAll("\\[", "").replaceAll("]", "").replaceAll("\"", "").split(",");

            // Matching any one listed field is enough.
            for (String e : extras) if (pm.isExtraField(e)) return true;

            return false;
        } catch (JSONException jex) {
//            No extra fields field found
            return true;
        }
    }

    //    if the age is fits, it returns true
    private boolean corroborateAge() {
        int min_age = -1;
        int max_age = -1;

        int pm_age = pm.getAge();

        // An age of -1 means the user's age is unknown, so the age check passes. This if covers
        // the whole try statement.
        if (pm_age != -1) try {
            min_age = this.json.getInt("min_age");
        } catch (JSONException e) {
            min_age = -1;
        } finally {
            try {
//                Get the max_age
                max_age = this.json.getInt("max_age");
            } catch (JSONException ex) {
//                No max_age
                max_age = -1;
            } finally {
//                Check the ages and the range ages
                if (min_age != -1 || max_age != -1) {
                    if (min_age != -1
                            && max_age != -1
                            && (min_age < max_age && pm_age > min_age && pm_age < max_age
                            || min_age > max_age && pm_age > min_age || min_age > max_age && pm_age < max_age)
                            || max_age == -1 && pm_age > min_age
                            || min_age == -1 && pm_age < max_age) {

                        return true;
                    }
                    return false;
                }
                // No age bounds in the segmentation means any age passes.
                return true;
            }
        }

        return true;
    }

    //    if the average fits, it returns true
//    TODO: Avoid repeated code
    private boolean corroborateAverage() {
        double min_average = -1;
        double max_average = -1;

        double pm_average = pm.getAverage();

        // An average of -1 means the user's average is unknown, so the average check passes.
        if (pm_average != -1) try {
            min_average = this.json.getDouble("min_average");
        } catch (JSONException e) {
            min_average = -1;
        } finally {
            try {
                max_average = this.json.getDouble("max_average");
            } catch (JSONException ex) {
                ex.printStackTrace();
            } finally {
//                Check the averages and the range averages
                if (min_average != -1 || max_average != -1) {
                    if (min_average != -1
                            && max_average != -1
                            && (min_average < max_average && pm_average > min_average && pm_average < max_average
                            || min_average > max_average && pm_average > min_average || min_average > max_average && pm_average < max_average)
                            || max_average == -1 && pm_average > min_average
                            || min_average == -1 && pm_average < max_average) {

                        return true;
                    }
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    private boolean corroborateGender() {
        String pm_gender = this.pm.getGender();

        // With no stored gender the check is skipped. Otherwise the match is exact and
        // case-sensitive.
        if (pm_gender != null) try {
            String gender = this.json.getString("gender");

            if (!gender.equals(pm_gender)) return false;
        } catch (JSONException e) {
//            No gender field to verify
        }

        return true;
    }

    private boolean corroborateLastUse() {
        long pm_last = this.pm.getLastUse();

        // A last use of 0 means none is recorded, so the check passes.
        if (pm_last != 0) {
            try {
//                Get the last specified date and compare it with the last use
                String last_string = this.json.getString("last_use_date");
                // The no-argument SimpleDateFormat uses the default locale's short pattern, so
                // last_use_date must be in that form.
                DateFormat df = new SimpleDateFormat();
                Date lastDate = df.parse(last_string);

                long last = lastDate.getTime();

                if (pm_last < last) {
                    return true;
                }

                return false;
            } catch (ParseException e) {
//                Unexpected date format
            } catch (JSONException e) {
                try {
//                    Get the last use limit and convert the time since the last use to days

                    long last = this.json.getLong("last_use_week");
                    // The whole days since the last use: 172,800,000 ms / 86,400,000 = 2.
                    long daysSinceLastUse = (System.currentTimeMillis() - pm_last) / DateUtils.DAY_IN_MILLIS;

                    if (daysSinceLastUse < last) {
                        return true;
                    }

                    return false;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // A missing or unparsable limit lets the user pass.
        return true;
    }
}
