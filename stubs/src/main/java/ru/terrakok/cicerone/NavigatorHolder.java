// Stand-in for Cicerone's NavigatorHolder: where the current navigator is set.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);
}
