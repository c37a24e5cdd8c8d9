// Stand-in for Cicerone's Back command: leave the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {
}
