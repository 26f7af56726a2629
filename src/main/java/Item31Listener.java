/*
 * Deletes at the caret: cancels any selection, then, by where the caret sits (scheme comment, text
 * comment or primitive), deletes a scheme, cuts a primitive or empties a row or text, before
 * replanning the view and repainting. A trivial row or text leads to removing the enclosing
 * element; a non-trivial one is only emptied.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Item31Listener implements ActionListener
{
      AmFrame frame;

      Item31Listener(AmFrame frame)
      {  this.frame = frame;
      }
      public void actionPerformed(ActionEvent e)
      {
         AmCanvas area = frame.viewArea;
         area.selection.cancel();
         Caret caret = frame.contents.editor.caret;
         Scheme scheme = caret.scheme;
         // delete at caret
         if (caret.inSchemeComment())
         {  if (caret.row.isTrivial ())
            {  if (scheme.parent == null)
               {  Am.clipboard.obj = frame.contents.main.makeCopy();
                  frame.contents.finish();
                  return;
               }
               // When the branch is its parent's only body member, the parent scheme is deleted
               // instead; if that parent is the root, the whole document goes to the clipboard and
               // the contents are finished.
               if (scheme instanceof Branch)
               {  if (scheme.parent.body.size() == 1)
                  {  if (scheme.parent.parent == null)
                     {  Am.clipboard.obj = frame.contents.main.makeCopy();
                        frame.contents.finish();
                        return;
                     }
                     frame.contents.editor.deleteScheme(scheme.parent);
                  }
                  else
                  {   frame.contents.editor.deleteScheme(scheme);
                  }
               }
               else
               {   frame.contents.editor.deleteScheme(scheme);
               }
            }
            else  // row is non trivial
            {  Row row = caret.row;
               frame.contents.editor.empty(row);
            }
         }
         else if (caret.inTextComment())
         {  if (caret.row.isTrivial ())
            {   if (caret.primitive.text.isTrivial ())
                {  frame.contents.editor.cutPrimitive (scheme, caret.primitive);
                }
                else
                    frame.contents.editor.empty(caret.primitive.text);
            }
            else  // row is non trivial
            {   Row row = caret.row;
                frame.contents.editor.empty(row);
            }
         }
         else if (caret.inPrimitive())
         {  if (caret.primitive.text.isTrivial ())
            {   if (caret.primitive.text.comment.isTrivial ())
                {  // The primitive is cut only when both its text and its comment are trivial.
                   frame.contents.editor.cutPrimitive (scheme, caret.primitive);
	            }
                else
				   { Row row = caret.row;
					 frame.contents.editor.empty(row);
            }  }
			else
                 frame.contents.editor.empty(caret.primitive.text);
	     }

        // update screen
        frame.contents.main.view.plan (area.hd, 10);
        area.own = true;
        area.caretToScreen ();
        area.repaint ();
}    }
