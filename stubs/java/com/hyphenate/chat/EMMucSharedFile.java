// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a file shared in a group (parameter type of a group event).
package com.hyphenate.chat;

public class EMMucSharedFile {
}
