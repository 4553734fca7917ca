/*
 * Checks the enum lookups that turn a code into a description, a status or a yes/no answer, and
 * the pincode lookup that picks a state by its longest matching prefix. Unknown codes give null,
 * or an empty string for pincodes.
 */
package com.ruoyi.common.enums;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CodeLookupTest
{
    @Test
    void codesGiveTheirDescriptionsAndUnknownCodesNull()
    {
        assertEquals("患者诊断信息修改", FollowUpEnum.getDescByCode("ADT^A08"));
        assertEquals("处方新增申请", FollowUpEnum.getDescByCode("OMP^O09"));
        assertNull(FollowUpEnum.getDescByCode("XXX"));
        assertEquals("死亡", LevelHospEnum.getDescByCode("04"));
        // Lookup is by exact string, so "4" does not match the two-digit code "04".
        assertNull(LevelHospEnum.getDescByCode("4"));
        assertEquals("钉钉", ServiceFromEnum.getDescByCode(9));
        assertNull(ServiceFromEnum.getDescByCode(0));
        assertEquals(LoanOrderStatus.OVERDUE_SETTLE, LoanOrderStatus.convert("overdue_settle"));
        assertNull(LoanOrderStatus.convert(null));
        assertTrue(RadioEnum.getDescByCode("wav"));
        // Format checks are case-sensitive on the bare extension: upper-case "MP3" fails here, and
        // a leading dot fails below.
        assertFalse(RadioEnum.getDescByCode("MP3"));
        assertTrue(VadioEnum.getDescByCode("mkv"));
        assertFalse(VadioEnum.getDescByCode(".mp4"));
    }

    @Test
    void pincodeTakesTheLongestPrefix()
    {
        // 160017 and 161001 both start with 16 yet give different states, so a longer prefix wins
        // over a shorter one; the seven-digit input below still resolves, so the input need not be
        // exactly six digits.
        assertEquals("Chandigarh", IndiaPincodeState.getState("160017"));
        assertEquals("Punjab", IndiaPincodeState.getState("161001"));
        assertEquals("Andaman & Nicobar Islands", IndiaPincodeState.getState("744101"));
        assertEquals("West Bengal", IndiaPincodeState.getState("743101"));
        assertEquals("Pondicherry", IndiaPincodeState.getState("609601"));
        assertEquals("Arunachal Pradesh", IndiaPincodeState.getState("7955555"));
        assertEquals("", IndiaPincodeState.getState(""));
        assertEquals("", IndiaPincodeState.getState("1"));
        assertEquals("", IndiaPincodeState.getState("999999"));
    }
}
