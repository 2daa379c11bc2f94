/*
 * Code 106, argument "0", found in CODES by this simple class name.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class GsmBlockOff implements ISmsCommand {
}
