/*
 * Maps an Indian postal code to a state name by matching its leading digits against a fixed prefix
 * table. The table is a TreeMap in reverse string order, filled once in the static block. getState
 * walks the keys in that order and returns the value of the first key the code starts with, or an
 * empty string if none does. main prints one sample lookup.
 */
package com.ruoyi.common.enums;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class IndiaPincodeState {

    /**
     * Filled once in the static block and only read afterwards. Keys run in descending order, so
     * a 3-digit key comes before the 2-digit key it starts with.
     */
    private static Map<String, String> PINCODE_STATES = new TreeMap<>(Comparator.reverseOrder());

    static {
        // Keys are two or three digits. A three-digit key overrides its two-digit parent only for
        // codes that start with all three digits: "744" sorts before "74", so "744101" gives
        // Andaman & Nicobar Islands while "743001" still gives West Bengal. Putting the same key
        // twice would keep only the later value.
        PINCODE_STATES.put("744","Andaman & Nicobar Islands");
        PINCODE_STATES.put("50","Andhra Pradesh");
        PINCODE_STATES.put("51","Andhra Pradesh");
        PINCODE_STATES.put("79","Arunachal Pradesh");
        PINCODE_STATES.put("78","Assam");
        PINCODE_STATES.put("84","Bihar");
        PINCODE_STATES.put("85","Bihar");
        PINCODE_STATES.put("160","Chandigarh");
        PINCODE_STATES.put("49","Chhattisgarh");
        PINCODE_STATES.put("396","Dadra and Nagar Haveli");
        PINCODE_STATES.put("11","Delhi");
        PINCODE_STATES.put("403","Goa");
        PINCODE_STATES.put("36","Gujarat");
        PINCODE_STATES.put("37","Gujarat");
        PINCODE_STATES.put("38","Gujarat");
        PINCODE_STATES.put("39","Gujarat");
        PINCODE_STATES.put("12","Haryana");
        PINCODE_STATES.put("13","Haryana");
        PINCODE_STATES.put("17","Himachal Pradesh");
        PINCODE_STATES.put("18","Jammu and Kashmir");
        PINCODE_STATES.put("19","Jammu and Kashmir");
        PINCODE_STATES.put("80","Jharkhand");
        PINCODE_STATES.put("81","Jharkhand");
        PINCODE_STATES.put("82","Jharkhand");
        PINCODE_STATES.put("83","Jharkhand");
        PINCODE_STATES.put("56","Karnataka");
        PINCODE_STATES.put("57","Karnataka");
        PINCODE_STATES.put("58","Karnataka");
        PINCODE_STATES.put("59","Karnataka");
        PINCODE_STATES.put("67","Kerala");
        PINCODE_STATES.put("68","Kerala");
        PINCODE_STATES.put("69","Kerala");
        PINCODE_STATES.put("682","Lakshadweep");
        PINCODE_STATES.put("45","Madhya Pradesh");
        PINCODE_STATES.put("46","Madhya Pradesh");
        PINCODE_STATES.put("47","Madhya Pradesh");
        PINCODE_STATES.put("48","Madhya Pradesh");
        PINCODE_STATES.put("40","Maharashtra");
        PINCODE_STATES.put("41","Maharashtra");
        PINCODE_STATES.put("42","Maharashtra");
        PINCODE_STATES.put("43","Maharashtra");
        PINCODE_STATES.put("44","Maharashtra");
        PINCODE_STATES.put("75","Orissa");
        PINCODE_STATES.put("76","Orissa");
        PINCODE_STATES.put("77","Orissa");
        PINCODE_STATES.put("609","Pondicherry");
        PINCODE_STATES.put("16","Punjab");
        PINCODE_STATES.put("30","Rajasthan");
        PINCODE_STATES.put("31","Rajasthan");
        PINCODE_STATES.put("32","Rajasthan");
        PINCODE_STATES.put("33","Rajasthan");
        PINCODE_STATES.put("34","Rajasthan");
        PINCODE_STATES.put("737","Sikkim");
        PINCODE_STATES.put("60","Tamil Nadu");
        PINCODE_STATES.put("61","Tamil Nadu");
        PINCODE_STATES.put("62","Tamil Nadu");
        PINCODE_STATES.put("63","Tamil Nadu");
        PINCODE_STATES.put("64","Tamil Nadu");
        PINCODE_STATES.put("52","Telangana");
        PINCODE_STATES.put("53","Telangana");
        PINCODE_STATES.put("20","Uttar Pradesh");
        PINCODE_STATES.put("21","Uttar Pradesh");
        PINCODE_STATES.put("22","Uttar Pradesh");
        PINCODE_STATES.put("23","Uttar Pradesh");
        PINCODE_STATES.put("27","Uttar Pradesh");
        PINCODE_STATES.put("28","Uttar Pradesh");
        PINCODE_STATES.put("24","Uttarakhand");
        PINCODE_STATES.put("25","Uttarakhand");
        PINCODE_STATES.put("26","Uttarakhand");
        PINCODE_STATES.put("70","West Bengal");
        PINCODE_STATES.put("71","West Bengal");
        PINCODE_STATES.put("72","West Bengal");
        PINCODE_STATES.put("73","West Bengal");
        PINCODE_STATES.put("74","West Bengal");
    }

    /**
     * Returns "" for null or empty input, since StringUtils.isEmpty is true for both. Otherwise it
     * scans every key in order. Prefixes with no entry, such as "15" or any code starting with
     * "9", fall through the whole loop and also give "".
     */
    public static String getState(String pincode){
        String state = "";
        if(StringUtils.isEmpty(pincode)){
            return state;
        }
        // Stops at the first key that matches, so the longer prefix wins.
        for (String key:PINCODE_STATES.keySet()
             ) {
            int keyLen = key.length();
            // Skips keys longer than the input so substring cannot throw. A one-digit input
            // therefore matches nothing.
            if(pincode.length() < keyLen){
                continue;
            }
            String pinStart =  pincode.substring(0,keyLen);
            // On digit strings equalsIgnoreCase acts as plain equality. The input is neither
            // trimmed nor checked for digits, so a leading space makes every key miss.
            if(key.equalsIgnoreCase(pinStart)){
                state = PINCODE_STATES.get(key);
                break;
            }
        }
        return state;
    }

    public static void main(String[] args) {
        // Keys starting with "8" are checked first and fail, then "79" matches, so this prints
        // Arunachal Pradesh.
        System.out.println(getState("7955555"));
    }

}
