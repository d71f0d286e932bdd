// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): start-up options of EMClient.init (none are needed in process).
package com.hyphenate.chat;

public class EMOptions {
}
