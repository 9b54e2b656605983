package com.weltevio.mybaby.needs;

/**
 * NeedTimer raises only FOOD, FUN and BATHROOM; ENERGY gets no ticks.
 */
public enum NeedType {
    FOOD,       // Еда
    FUN,        // Забава
    BATHROOM,   // Нужник
    ENERGY      // Энергия
}
