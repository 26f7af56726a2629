/*
 * Copies the canvas selection to the shared clipboard and, when cut is true, also removes it from
 * the document; the menu item calls it in cut mode. The selection kind picks the shape of the
 * copy: the whole document, a single scheme or primitive, or a Vector whose first element is a tag
 * ("members", "heads", "elements" or "rows") followed by copies. After a cut the selection is
 * cancelled and the canvas repainted, and the first copy into an empty clipboard enables Paste in
 * the Edit menu of every frame that has contents.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class Item33Listener implements ActionListener
{	
	AmFrame frame;

	Item33Listener(AmFrame frame)
	{	this.frame=frame;}

	public void actionPerformed(ActionEvent e)
    {
       selection2clipboard(frame, true);
    }
	
	/**
	 * With cut false this is a plain copy; true also deletes the copied part through the editor
	 * and replans the view. A kind with no matching case leaves the clipboard unchanged but still
	 * reaches the cut cleanup below.
	 */
	public static void selection2clipboard(AmFrame frame, boolean cut)
	{
	   // Recorded before copying so the Paste items are enabled only on the change from empty to
	   // filled.
	   boolean emptyClipboard = (Am.clipboard.obj == null);
       AmCanvas area = frame.viewArea;
       // Kind 6 is the whole document, 4 whole schemes, 7 one primitive, 5 and 9 elements in one
       // row, 8 elements over rows of a text, and 1 to 3 ranges of body members or head
       // primitives.
       int kind = area.selection.kind();
       switch (kind)
       {  case 1:
		  case 2:
		  case 3:
          { Branch branch = null;
			boolean isHead = false;
			int start, end, y;
			Vector vec = new Vector();
			// The first element tags the list's content; it is swapped for "heads" when the range
			// lies in a head.
			vec.addElement("members");
			switch(kind)
			{ case 2:
			  {  branch = (Branch )(area.selection.start.scheme.parent);
				 start = branch.body.indexOf(area.selection.start.scheme);
				 end = branch.body.indexOf(area.selection.end.primitive);
				 y = area.selection.start.scheme.view.y;
				 break;
			  }
			  case 3:
			  {  branch = (Branch )(area.selection.start.scheme);
				 start = branch.body.indexOf(area.selection.start.primitive);
				 end = branch.body.indexOf(area.selection.end.scheme);
				 y = area.selection.start.primitive.text.y;
				 break;
			  }
			  default:
			  {  y = area.selection.start.primitive.text.y; 
					 if (area.selection.start.inBody() && area.selection.end.inBody())
					 {  branch = (Branch )(area.selection.start.scheme);
						start = branch.body.indexOf(area.selection.start.primitive);
						end = branch.body.indexOf(area.selection.end.primitive);
					 }
					 else // all members is head primitive
					 { isHead = true;
						start = area.selection.start.scheme.head.indexOf(area.selection.start.primitive);
						end = area.selection.start.scheme.head.indexOf(area.selection.end.primitive);
					 }	
				break;
			  }
			}
			if (!isHead)   // all members
			{ 
				// Start and end are inclusive, so start 2 and end 4 copy members 2, 3 and 4;
				// sketches use Sketch.makeCopy and the rest PrimitiveMember.makeCopy.
				for (int i = start; i <= end; i++)
				{ 
					Object star = branch.member (i);
					if (star instanceof Sketch) 
						vec.addElement(((Sketch)star).makeCopy());
					else
						vec.addElement(((PrimitiveMember )star).makeCopy());
				}
				// The clipboard is filled before cutMembers changes the branch, so the copies
				// reflect the members as selected.
				Am.clipboard.obj = vec; 
				if (cut)
				{	frame.contents.editor.cutMembers(branch, start, end);
					frame.contents.main.view.plan(area.hd, 10);	
				}
			}		
			else   // heads
			{ if (area.selection.start.inHead() && area.selection.end.inHead() )
				{   vec.removeElementAt(0);
					// Reached only when both ends are in a head; if just one end is, nothing is
					// copied and the clipboard keeps its old content.
					vec.addElement("heads");
					Scheme scheme = area.selection.start.scheme;
					for (int i = start; i <= end; i++)
					{  Object star = scheme.primitiveHead (i);
					   vec.addElement(((PrimitiveHead )star).makeCopy());
					}
					Am.clipboard.obj = vec;
					if (cut) 
					{	frame.contents.editor.cutHeads(scheme, start, end);
						frame.contents.main.view.plan(area.hd, 10);	
					}
				}	
			}
		    frame.contents.main.view.plan(area.hd, 10);
            break;
          }			
		  // Kind 4 is whole schemes: one scheme is copied as a Sketch or Branch, and a range of
		  // sibling schemes as a "members" list taken from the parent branch body.
		  case 4:
          { if (area.selection.start.scheme == area.selection.end.scheme)
            { Scheme scheme = area.selection.start.scheme;
              // Cutting a branch that is its parent's only member copies and deletes the parent
              // instead; if that parent is the root, the whole document is copied and the contents
              // finished.
              if ( cut && scheme instanceof Branch && scheme.parent.body.size() == 1)
              { if (scheme.parent.parent == null)
                {  Am.clipboard.obj = frame.contents.main.makeCopy();
                   frame.contents.finish();
                   break;
                }
        		Am.clipboard.obj = ((Sketch ) (scheme.parent)).makeCopy();
                frame.contents.editor.deleteScheme(scheme.parent);
        		frame.contents.main.view.plan(area.hd, 10);
                break;
              }
              // Without cut, or when the branch has siblings, the scheme alone is copied; a scheme
              // that is not a Sketch is cast to Branch.
              if (scheme instanceof Sketch)
              {   Am.clipboard.obj = ((Sketch )scheme).makeCopy();
              }
              else
              {   Am.clipboard.obj = ((Branch )scheme).makeCopy();
              }
              if (cut)
              {  frame.contents.editor.deleteScheme(scheme);
        		 frame.contents.main.view.plan(area.hd, 10);
          }   }
          else
          { Branch branch = (Branch)(area.selection.start.scheme.parent);
            Vector vec = new Vector();
			vec.addElement("members");
            int start = branch.body.indexOf(area.selection.start.scheme);
            int end = branch.body.indexOf(area.selection.end.scheme);
            for (int i = start; i <= end; i++)
            { Object star = branch.member (i);
              if (star instanceof Sketch) 
                  vec.addElement(((Sketch)star).makeCopy());
              else
                  vec.addElement(((PrimitiveMember )star).makeCopy());
            }
            Am.clipboard.obj = vec;
            if (cut)
            {   frame.contents.editor.cutMembers(branch, start, end);
        		frame.contents.main.view.plan(area.hd, 10);
          }  }
          break;
        }						   				  				  
        case 7:
        {  Primitive primitive = area.selection.start.primitive;
           if (primitive instanceof PrimitiveHead)
			   return;
           // Arrow is tested first, so an arrow is copied with make_Copy and other members with
           // makeCopy.
           if (primitive instanceof Arrow)
              Am.clipboard.obj = ((Arrow )primitive).make_Copy();
  		   else if  (primitive instanceof PrimitiveMember)
              Am.clipboard.obj = ((PrimitiveMember )primitive).makeCopy();   
  		   else if (primitive instanceof PrimitiveHead)
              Am.clipboard.obj = ((PrimitiveHead )primitive).makeCopy();
           if (cut)
           {   frame.contents.editor.cutPrimitive(area.selection.start.scheme, primitive);
        	   frame.contents.main.view.plan(area.hd, 10);
           }
           break;
        }
        case 5:
        case 9:
        { Row row = area.selection.start.row;
          Vector vec = new Vector();
		  vec.addElement("elements");
          int start, end;
          boolean wholeRow;
          // The test compares references, so only a shared end object means the whole row, taken
          // as start 1 to the element count.
          if (area.selection.start == area.selection.end)
          {  //from start of the row to end
             start = 1;
             end = row.elements.size();
             wholeRow = true;
          }
          else
          {  start = area.selection.start.noInRow;
             end = area.selection.end.noInRow;
             wholeRow = false;
          }
          // Ends may come in either order; the loop runs from the smaller to the larger index, end
          // exclusive, so positions 3 and 6 copy elements 3, 4 and 5, skipping any where row.sy is
          // null after getElement.
          if (start <= end)
          {  for (int i = start; i < end; i++)
             {  row.getElement(i);
                if (row.sy != null ) vec.addElement(new Symbol (row.sy.c, row.sy.font, row.sy.color));
          }  }
          else 
          {  for (int i = end; i < start; i++)
             { row.getElement(i);
               if (row.sy != null ) vec.addElement(new Symbol (row.sy.c, row.sy.font, row.sy.color));
          }  }			
          Am.clipboard.obj = vec;
          if (cut)
          {   frame.contents.editor.cutFromRow(row, start, end, wholeRow);
        	  frame.contents.main.view.plan(area.hd, 10);
          }
          break;
        }
        case 8:
        { Text text = area.selection.start.primitive.text;
          Row row1 = area.selection.start.row;
          Row row2 = area.selection.end.row;
          int start, end;
          boolean wholeRow;
          // Same rule as kind 5, except that the whole-row end is the element count of the end
          // row.
          if (area.selection.start == area.selection.end)
          {  //from start of the row to end
             start = 1;
             end = row2.elements.size();
             wholeRow = true;
          }
          else
          {  start = area.selection.start.noInRow;
             end = area.selection.end.noInRow;
             wholeRow = false;
          }
          if (row1 == row2)
          { Vector vec = new Vector();
			vec.addElement("elements");
            if (start <= end)
            {  for (int i = start; i < end; i++)
               { row1.getElement(i);
                 if (row1.sy != null ) vec.addElement(new Symbol (row1.sy.c, row1.sy.font, row1.sy.color));
               }
            }
          	else 
            {   for (int i = end; i < start; i++)
                { row1.getElement(i);
                  if (row1.sy != null ) vec.addElement(new Symbol (row1.sy.c, row1.sy.font, row1.sy.color));
                }
           	}			
            Am.clipboard.obj = vec;
            // For the cut, reversed ends are swapped and the whole-row flag is forced true in that
            // case.
            if (cut)
            { if (start <= end)               	
                  frame.contents.editor.cutFromRow(row1, start, end, wholeRow);
              else
                  frame.contents.editor.cutFromRow(row1, end, start, true);
              frame.contents.main.view.plan(area.hd, 10);
           }
           else break;
          }		
          else
          {  Vector vec = new Vector();
			 vec.addElement("rows");
             // row1 comes at or before row2 in text.rows: a selection keeps its ends in document
             // order.
             int noStartRow = text.rows.indexOf(row1);
             int noEndRow = text.rows.indexOf(row2);
             // Every row from row1 to row2 inclusive is copied, so vec holds the tag at index 0
             // and the first row at index 1.
             for (int i = noStartRow; i <= noEndRow; i++)
             { Row row = text.row(i);
               Row newRow = row.makeCopy();
               vec.addElement(newRow);
             }
             // in new row in vec the part of initial row is deleted
             Row newStartRow = (Row )vec.elementAt(1);
             // Removing index 1 start-1 times drops the elements before the start position; with
             // start 4, three removals leave the old fourth element at index 1.
             for (int i = 1; i < start; i++)
                newStartRow.elements.removeElementAt(1);
             newStartRow.planSize();
             Row newEndRow = (Row )vec.lastElement();
             int k = newEndRow.elements.size();
             // Removing at index end until the old size is reached keeps the indexes below end;
             // with end 5 in a 9-element row, the old indexes 5 to 8 are dropped.
             for (int i = end; i < k; i++)
                newEndRow.elements.removeElementAt(end);
             newEndRow.planSize();
             Am.clipboard.obj= vec;
			 if (cut)
             {   frame.contents.editor.cutFromText(text, row1, start, row2, end, wholeRow);
                 frame.contents.main.view.plan(area.hd, 10);
             }
          }
          break;
        }
        case 6:
        { Am.clipboard.obj = frame.contents.main.makeCopy();
          if (cut) frame.contents.finish();
          break;
        }
	   }			
       // Runs for every kind that gets here with cut set, including kinds with no matching case.
       if (cut)
       { area.selection.cancel();
         area.own = true;
         area.repaint ();
       }
	   // Only the first fill of an empty clipboard updates the menus: each frame with contents
	   // gets both the Paste item and its "?"-prefixed variant enabled in Edit.
	   if (emptyClipboard && (Am.clipboard.obj != null))
	   {  for (int k=0; k<Am.frames.size(); k++)
	      {  AmFrame af = (AmFrame) Am.frames.elementAt(k);
				if (af.contents != null)
				{  AmMenu menuBar = af.menuBar;
				menuBar.setEnabled(AmLocale.Edit(), AmLocale.Paste(), true);
				menuBar.setEnabled(AmLocale.Edit(), "?"+AmLocale.Paste(), true);
				}
		  }
	   }	
    }					            
}
