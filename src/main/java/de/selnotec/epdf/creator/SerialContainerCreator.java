/*
 * Creates the children of a serial container, once for each container index that the listener
 * reports. Without a listener, the children are created just once. The listener is asked about
 * indices in ascending order, and printContainer runs before the children of each pass.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.FormElement;
import de.selnotec.form.SerialContainerElement;
import de.selnotec.form.SerialContainerListener;

import java.util.Iterator;

/**
 * Creates serial container elements.
 */
public class SerialContainerCreator extends Creator
{
  @Override
  public void create(final FormElement elem, final StyleAttributes styles)
  {
    SerialContainerElement sercontelem = (SerialContainerElement) elem;

    SerialContainerListener containerlistener = creators.getSerialContainerListener();
    if (containerlistener != null)
    {
      // Indices start at 0 and rise until containerExists returns false, so if index 0 does not
      // exist, nothing is printed.
      int ci = 0;
      boolean exists = containerlistener.containerExists(ci);
      while (exists)
      {
        // printContainer is called for the current index before that pass's children are created.
        containerlistener.printContainer(ci);

        Iterator<FormElement> it = sercontelem.iterator();
        while (it.hasNext())
        {
          FormElement child = it.next();
          createChild(child);
        }

        ci++;
        exists = containerlistener.containerExists(ci);
      }
    }
    else
    {
      // Without a listener, every child is created exactly once, in iterator order.
      Iterator<FormElement> it = sercontelem.iterator();
      while (it.hasNext())
      {
        FormElement child = it.next();
        createChild(child);
      }
    }
  }
}
