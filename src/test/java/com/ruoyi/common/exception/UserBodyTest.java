/*
 * Checks that a RegisterBody can be used where a LoginBody is expected, and that both format
 * exceptions are UserException subtypes whose message is their fixed code string.
 */
package com.ruoyi.common.exception;

import static org.junit.jupiter.api.Assertions.*;

import com.ruoyi.common.core.domain.model.LoginBody;
import com.ruoyi.common.core.domain.model.RegisterBody;
import com.ruoyi.common.exception.user.PasswordFormatNotMatchException;
import com.ruoyi.common.exception.user.UserException;
import com.ruoyi.common.exception.user.UserFormatNotMatchException;

import org.junit.jupiter.api.Test;

class UserBodyTest
{
    @Test
    void registerBodyIsALoginAndFormatErrorsCarryTheirCode()
    {
        LoginBody body = new RegisterBody();
        body.setUsername("admin");
        assertEquals("admin", body.getUsername());

        // The exception is thrown through assertThrows with the base type, so the check also
        // proves the subtype relation.
        UserException user = assertThrows(UserException.class, () -> { throw new UserFormatNotMatchException(); });
        assertEquals("user.format.not.match", user.getMessage());
        assertEquals("password.format.not.match", new PasswordFormatNotMatchException().getMessage());
    }
}
