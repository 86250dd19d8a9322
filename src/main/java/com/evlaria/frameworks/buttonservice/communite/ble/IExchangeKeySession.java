/*
 * Key-exchange callbacks: a ping, the current key, and random or server keys with a status.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

public interface IExchangeKeySession {
    void onPing();

    void onReceiveCurrentSecretKey(byte[] secretKey);

    void onReceiveRandomKey(byte[] randomKey, int status);

    void onReceiveServerSecretKey(byte[] secretKey, int status);
}
