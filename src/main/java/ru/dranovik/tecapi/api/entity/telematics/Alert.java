/*
 * Gson-mapped notification rule for one alert, holding three lists of integer user ids (approve,
 * SMS, voice call) and a voice-call mode string. The has... methods test membership, returning
 * false when the id or the list is null. Each set...User method goes through updateUserList, which
 * adds or removes one id and writes the returned list back to its field.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Alert implements Serializable {
    @SerializedName("alert")
    private String alert;

    @SerializedName("note_enabled")
    private Boolean noteEnabled;

    @SerializedName("approve_users")
    private List<Integer> approveUsers;

    @SerializedName("sms_users")
    private List<Integer> smsUsers;

    @SerializedName("voice_call")
    private String voiceCall;

    @SerializedName("voicecall_users")
    private List<Integer> voicecallUsers;

    /**
     * Adding to a null list creates a new ArrayList holding just that id, so callers must store
     * the return value. An id already present is not added again, so [3] plus 3 stays [3].
     * Removing from a null list returns null. Because userId is an Integer, list.remove resolves
     * to remove(Object) and deletes the value 3, not the element at index 3.
     */
    private List<Integer> updateUserList(List<Integer> list, Integer userId, boolean add) {
        if (add) {
            if (list == null) {
                list = (new ArrayList<>());
                list.add(userId);
            } else {
                if (!list.contains(userId)) list.add(userId);
            }
        } else {
            if (list != null && list.contains(userId)) list.remove(userId);
        }
        return list;
    }

    public String getAlert() {
        return alert;
    }

    public List<Integer> getApproveUsers() {
        return approveUsers;
    }

    public List<Integer> getSmsUsers() {
        return smsUsers;
    }

    public String getVoiceCall() {
        return voiceCall;
    }

    public List<Integer> getVoicecallUsers() {
        return voicecallUsers;
    }

    /**
     * A null id or an absent list gives false rather than an exception.
     */
    public boolean hasApproveUser(Integer approveUser) {
        return (approveUser != null) && getApproveUsers() != null && getApproveUsers().contains(approveUser);
    }

    /**
     * True only when the mode is exactly "Equal"; a null mode makes both this and isSequential
     * false.
     */
    public boolean isEqual() {
        return "Equal".equals(getVoiceCall());
    }

    public boolean isSequential() {
        return "Sequential".equals(getVoiceCall());
    }

    public boolean hasSmsUser(Integer smsUser) {
        return (smsUser != null) && getSmsUsers() != null && getSmsUsers().contains(smsUser);
    }

    public boolean hasVoicecallUser(Integer voicecallUser) {
        return (voicecallUser != null) && getVoicecallUsers() != null && getVoicecallUsers().contains(voicecallUser);
    }

    /**
     * The field must be reassigned because updateUserList returns a new list when the field was
     * null.
     */
    public void setApproveUser(Integer approveUser, boolean add) {
        approveUsers = updateUserList(getApproveUsers(), approveUser, add);
    }

    public void setSmsUser(Integer smsUser, boolean add) {
        smsUsers = updateUserList(getSmsUsers(), smsUser, add);
    }

    public void setVoiceCall(String voiceCall) {
        this.voiceCall = voiceCall;
    }

  public void setVoicecallUser(Integer voicecallUser, boolean add) {
    voicecallUsers = updateUserList(getVoicecallUsers(), voicecallUser, add);
  }
}
