/*
 * Serializable response contract with an error-code setter and a BAD_NETWORK code constant of
 * -1024.
 */
package com.weltario.network;

import java.io.Serializable;

public interface Response extends Serializable{
    public static final int BAD_NETWORK = -1024;
    void setErrorCode(int code);
}
