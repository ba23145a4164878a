// Stand-in for JEI's IRecipeSlotsView: the laid-out slots of a shown recipe (not read by the stand-in categories).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
