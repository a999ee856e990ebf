// Stand-in for Brigadier's CommandExceptionType: only what is used here.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
