// Stand-in for TFC's Calendars.
package net.dries007.tfc.util.calendar;

import net.minecraft.world.level.Level;

public final class Calendars {
    public static ICalendar get(Level level) { return level::m_46467_; }
}
