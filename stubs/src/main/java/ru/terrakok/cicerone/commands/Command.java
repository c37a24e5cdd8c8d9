// Stand-in for Cicerone's Command: one navigation step that a Navigator applies.
package ru.terrakok.cicerone.commands;

public interface Command {
}
