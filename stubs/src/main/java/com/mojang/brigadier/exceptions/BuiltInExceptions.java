// Stand-in for Brigadier's BuiltInExceptions: only what is used here.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Each call builds a new exception type, where Brigadier returns one shared instance per kind, so
 * comparing types by identity never matches here.
 */
public class BuiltInExceptions {
    private static SimpleCommandExceptionType simple(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }
    private static DynamicCommandExceptionType dynamic(String format) {
        return new DynamicCommandExceptionType(arg -> new LiteralMessage(String.format(format, arg)));
    }
    private static Dynamic2CommandExceptionType dynamic2(String format) {
        return new Dynamic2CommandExceptionType((found, bound) -> new LiteralMessage(String.format(format, bound, found)));
    }

    public Dynamic2CommandExceptionType doubleTooLow() { return dynamic2("Double must not be less than %s, found %s"); }
    public Dynamic2CommandExceptionType doubleTooHigh() { return dynamic2("Double must not be more than %s, found %s"); }
    public DynamicCommandExceptionType literalIncorrect() { return dynamic("Expected literal %s"); }
    public SimpleCommandExceptionType readerExpectedEndOfQuote() { return simple("Unclosed quoted string"); }
    public DynamicCommandExceptionType readerInvalidEscape() { return dynamic("Invalid escape sequence '\\%s' in quoted string"); }
    public SimpleCommandExceptionType readerExpectedBool() { return simple("Expected boolean"); }
    public DynamicCommandExceptionType readerInvalidBool() { return dynamic("Invalid boolean, expected 'true' or 'false' but found '%s'"); }
    public SimpleCommandExceptionType readerExpectedInt() { return simple("Expected integer"); }
    public DynamicCommandExceptionType readerInvalidInt() { return dynamic("Invalid integer '%s'"); }
    public SimpleCommandExceptionType readerExpectedDouble() { return simple("Expected double"); }
    public DynamicCommandExceptionType readerInvalidDouble() { return dynamic("Invalid double '%s'"); }
    public DynamicCommandExceptionType readerExpectedSymbol() { return dynamic("Expected '%s'"); }
    public SimpleCommandExceptionType dispatcherUnknownCommand() { return simple("Unknown or incomplete command, see below for error"); }
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return simple("Incorrect argument for command"); }
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() {
        return simple("Expected whitespace to end one argument, but found trailing data");
    }
}
