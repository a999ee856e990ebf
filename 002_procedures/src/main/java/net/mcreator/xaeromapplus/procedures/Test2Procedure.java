/*
 * Declares a static execute procedure whose body does nothing.
 */
package net.mcreator.xaeromapplus.procedures;

public class Test2Procedure {
	public static void execute() {
	}
}
