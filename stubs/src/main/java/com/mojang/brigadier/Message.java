// Stand-in for Brigadier's Message: only what is used here.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
