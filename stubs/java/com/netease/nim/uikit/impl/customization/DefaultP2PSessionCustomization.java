/*
 * Stand-in for NetEase NIM UI kit's DefaultP2PSessionCustomization: a one-to-one chat with no
 * extra buttons.
 */
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

public class DefaultP2PSessionCustomization extends SessionCustomization {
}
