/*
 * Tracks failed password entries in PreferencesStore and turns the fail count into a lockout that
 * grows with each fail. checkPassword compares the entry with the stored password, then either
 * records a fail or resets the counter. isLocked, getLockTimeoutMinutes and getLockMessage each
 * recompute the remaining time from the stored count and last-fail time. This object keeps no
 * state of its own beyond the store.
 */
package ru.dranovik.prizrak.app;

import java.text.ChoiceFormat;

import app.telematics.common.ResourceUtils;
import ru.moslight.ghost.R;

public class PasswordLockout {

    /**
     * Holds the password, the fail count and the time of the last fail.
     */
    private PreferencesStore storage;


    public PasswordLockout(PreferencesStore storage) {
        this.storage = storage;
    }


    /**
     * Returns last fail time plus the period for the count, minus now. Example: after 6 fails with
     * the last fail 10 minutes ago, 15 − 10 leaves 5 minutes, that is 300000 ms. The result goes
     * negative once the period has passed.
     */
    private long calculateRemainingLockoutMillis() {
        int passFailsCount = storage.getPasswordFails();
        long passFailsTime = storage.getPasswordFailsLastTime();

        timber.log.Timber.d("passFailsCount=%d", passFailsCount);
        timber.log.Timber.d("passFailsTime=%d", passFailsTime);

        long elapsedTimeMillis = 0;
        if (passFailsCount < 5) {
            // до пяти неудачных попыток блокировки нет
            return 0;

        } else {
            // Counts from 10 up all get the 4-hour maximum.
            long failTimeOut = 0;
            if (passFailsCount == 5) {
                // блокировка на пять минут
                failTimeOut = 5 * 60 * 1000;
            } else if (passFailsCount == 6) {
                // блокировка на пятнадцать минут
                failTimeOut = 15 * 60 * 1000;

            } else if (passFailsCount == 7) {
                // блокировка на тридцать минут
                failTimeOut = 30 * 60 * 1000;

            } else if (passFailsCount == 8) {
                // блокировка на 1 час
                failTimeOut = 60 * 60 * 1000;

            } else if (passFailsCount == 9) {
                // блокировка на 2 часа
                failTimeOut = 120 * 60 * 1000;

            } else if (passFailsCount >= 10) {
                // блокировка на 4 часа
                failTimeOut = 240 * 60 * 1000;

            }
            timber.log.Timber.d("failTimeOut=%d", failTimeOut);
            elapsedTimeMillis = (passFailsTime + failTimeOut) - System.currentTimeMillis();
        }
        timber.log.Timber.d("elapsedTimeMillis=%d", elapsedTimeMillis);
        return elapsedTimeMillis;
    }


    /**
     * ChoiceFormat picks the pattern entry with the largest limit not above the index. So the
     * limits in the minutes_format resource decide which word form each index (0, 1, 2 or 5)
     * selects.
     */
    private String formatMinutes(long minutes){
        String minuteFormat = ResourceUtils.getString(R.string.minutes_format);
        long pluralIndex = pluralMinuteIndex(minutes);
        ChoiceFormat minuteChoice = new ChoiceFormat(minuteFormat);
        return minuteChoice.format(pluralIndex);
    }

    /**
     * Russian plural choice by last digits. For 21, count100 is 21 and count10 is 1, giving 1. For
     * 112, count100 is 12, inside 11 to 19, giving 5. 23 gives 2, and 25 or 10 give 5.
     */
    private Integer pluralMinuteIndex(Long count) {
        if (count == 0) {
            // нет минут
            return 0;
        }

        // Math.abs lets negative counts use the same forms as positive ones.
        Long count100 = Math.abs(count) % 100;
        Long count10 = count100 % 10;
        if (count100 > 10 && count100 < 20) {
            // 11-19 минут
            return 5;
        }
        if (count10 > 1 && count10 < 5) {
            // 2-4 минуты
            return 2;
        }

        if (count10 == 1) {
            // 1 минута
            return 1;
        }
        // 5-10 минут
        return 5;
    }



    private String formatLockTimeout(long lockTimeout) {
        String timeoutMsg = ResourceUtils.getString(R.string.less_minutes_text);
        // Zero and negative values keep only the "less than" text with no number. Otherwise the
        // result is the number plus the word form; for 3, index 2 picks the form.
        if (lockTimeout >= 1) {
            String minuteStr = formatMinutes(lockTimeout);
            timeoutMsg = lockTimeout + " " + minuteStr;
        }
        return timeoutMsg;
    }

    /**
     * Returns false without changing the count if the entry is null or empty, or if the stored
     * password is empty. Only a non-empty entry that does not match records a fail. Lock state is
     * not checked here.
     */
    public boolean checkPassword(String enteredPassword){

        String sysPassword = storage.getPassword();

        if(enteredPassword != null && !enteredPassword.isEmpty() && !sysPassword.isEmpty()){
            // Проверка пароля
            // Если пароль правильный, то
            if(sysPassword.equals(enteredPassword)){
                // сбросить количество попыток и время для ввода неверного пароля
                storage.resetPasswordFails();

                return true;
            }else{
                storage.recordPasswordFail();
            }
        }
        return false;
    }

    public long getLockTimeoutMinutes(){
        // Вычисляем, сколько времени осталось ждать до снятия блокировки
        long elapsedTimeMillis = calculateRemainingLockoutMillis();
        // Rounds to the nearest minute. 90000 ms is 1.5, which rounds to 2. 20000 ms rounds to 0,
        // which later gives the "less than" message.
        Float lockTimeoutFloat = (float) elapsedTimeMillis / (float) (60 * 1000);
        return Math.round(lockTimeoutFloat);
    }

    public String getLockMessage(){
        long lockTimeout = getLockTimeoutMinutes();
        timber.log.Timber.d("lockTimeout=%d", lockTimeout);
        // The value is at most 240, so converting to int does not change it.
        int minutes = Long.valueOf(lockTimeout).intValue();
        timber.log.Timber.d("minutes=%d", minutes);
        String lockTimeoutString = formatLockTimeout(minutes); // после N минут
        return ResourceUtils.getString(R.string.entered_wrong_pass_must_wait) + " " + lockTimeoutString;

    }

    public boolean isLocked(){
        // Under five fails the remainder is 0, so the lock is off; any positive remainder means
        // locked.
        return calculateRemainingLockoutMillis() > 0;
    }

    public boolean isPasswordSet(){
        // Both the stored flag and a non-empty stored password are needed.
        return storage.isPassSet() && !storage.getPassword().isEmpty();
    }
}
