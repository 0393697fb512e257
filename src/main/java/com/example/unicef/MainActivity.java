/*
 * Main Android activity; its empty body runs Capacitor's BridgeActivity unchanged.
 */
package com.example.unicef;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
