/*
 * Runs a 10 by 10 minesweeper game drawn on one custom View and driven by touch through a
 * GestureDetector and by D-pad keys. State lives in three [row][col] boolean grids for mines,
 * revealed cells and flags, plus lost and won flags; reveal and toggleFlag change them and call
 * invalidate, and onDraw repaints the board, side stats and end overlay from them. Mines are laid
 * out only on the first reveal, which also posts the tick task on the main-thread handler. onDraw
 * computes boardRect and cellSize, which cellAt needs to map touch points to cells. Best times are
 * kept in SharedPreferences, separately for kids mode.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.common.Cell;
import app.emoji.MathUtils;
import kotlin.collections.IntIterator;
import app.util.ArrayUtils;
import app.util.CellQueue;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MinesweeperView extends View {
   /**
    * Posted on handler one second after mines are placed; it is removed again on reset, loss, win
    * and detach.
    */
   public final TaskRunnable tickTask;
   public final GestureDetector gestureDetector;
   /**
    * Posted 550 ms after a centre or Enter press; onKeyUp removes it, so it runs only if the key
    * is held at least that long.
    */
   public final LongPressTask longPressTask;
   /**
    * Chooses the colour scheme and which preference key holds the best time.
    */
   public final boolean kidsMode;
   public final int cols = 10;
   public final int rows = 10;
   public final int mineCount = 15;
   /**
    * The three grids are indexed [row][col], that is [y][x]; their fixed size of 10 must match
    * cols and rows.
    */
   public final boolean[][] mines = new boolean[10][10];
   public final boolean[][] revealed = new boolean[10][10];
   public final boolean[][] flags = new boolean[10][10];
   /**
    * Anti-aliased (flag 1) and shared by every draw step, each of which sets colour, size,
    * typeface, alignment or style before use; a setting left changed carries into the next step.
    */
   public final Paint paint = new Paint(1);
   /**
    * Main-looper handler, so the tick and long-press tasks run on the UI thread that also reads
    * and writes the grids.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final SharedPreferences prefs;
   public int cursorX;
   public int cursorY;
   /**
    * Cleared at each fresh centre or Enter press; when it is true at release, onKeyUp skips the
    * reveal.
    */
   public boolean longPressFired;
   /**
    * False until the first reveal places the mines; reset clears it so the next game places new
    * ones.
    */
   public boolean minesPlaced;
   public boolean lost;
   public boolean won;
   /**
    * Seconds shown in the stats; reset zeroes it and a win sets it from startTime.
    */
   public int elapsedSeconds;
   /**
    * SystemClock.elapsedRealtime() at the first reveal, so time before that tap is not counted.
    */
   public long startTime;
   /**
    * Best winning time in seconds; 0 means no record yet and is drawn as a dash.
    */
   public int bestTime;
   /**
    * cellSize and boardRect are recomputed in every onDraw and read by cellAt; before the first
    * draw boardRect is empty, so cellAt returns null.
    */
   public float cellSize;
   public final RectF boardRect = new RectF();

   public MinesweeperView(Context context, boolean kidsMode) {
      super(context);
      this.kidsMode = kidsMode;
      // Opens the private preference file (mode 0) that holds both best times.
      this.prefs = context.getSharedPreferences("prosat_minesweeper", 0);
      // The cursor starts in the middle: 10 / 2 gives cell (5, 5).
      this.cursorX = this.cols / 2;
      this.cursorY = this.rows / 2;
      this.bestTime = this.prefs.getInt(this.kidsMode ? "best_kids" : "best", 0);
      this.tickTask = new TaskRunnable(3, this);
      this.longPressTask = new LongPressTask(this, 1);
      this.gestureDetector = new GestureDetector(context, new GestureHandler(0, this));
      // Focusable in both modes so D-pad keys reach onKeyDown and onKeyUp.
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
   }

   /**
    * Maps a view coordinate to the cell under it, or null outside the board. Example with left
    * 495.7 and cellSize 84.24: x 700 gives (700 - 495.7) / 84.24 = 2.4, column 2. The clamp keeps
    * float rounding near the right or bottom edge from producing index 10.
    */
   public static final Cell cellAt(MinesweeperView view, float x, float y) {
      RectF rect = view.boardRect;
      if (!rect.contains(x, y)) {
         return null;
      } else {
         int col = MathUtils.coerceIn((int)((x - rect.left) / view.cellSize), 0, view.cols - 1);
         int row = MathUtils.coerceIn((int)((y - rect.top) / view.cellSize), 0, view.rows - 1);
         return new Cell(col, row);
      }
   }

   // counts mines in the 3x3 block around the cell
   public final int countAdjacentMines(int col, int row) {
      int count = 0;

      // The centre cell is part of the scan; callers only use the count for non-mine cells, where
      // it equals the number of mined neighbours.
      for(int dy = -1; dy < 2; ++dy) {
         for(int dx = -1; dx < 2; ++dx) {
            int x = col + dx;
            int y = row + dy;
            // The bounds test lets edge and corner cells skip neighbours that lie off the grid
            // instead of indexing out of range.
            if (x >= 0 && x < this.cols && y >= 0 && y < this.rows && this.mines[y][x]) {
               ++count;
            }
         }
      }

      return count;
   }

   /**
    * Draws a small grey title at y with its value below in larger bold white. Example with a
    * shorter side of 1080: the title is 21.6 px, the value 34.56 px, and the value baseline sits
    * 51.84 px lower. Alignment is not set here; onDraw sets LEFT before calling it.
    */
   public final void drawStat(Canvas canvas, String title, String value, float x, float y) {
      this.paint.setTextSize(Math.min(this.getWidth(), this.getHeight()) * 0.02F);
      this.paint.setTypeface(Typeface.DEFAULT);
      this.paint.setColor(Color.rgb(159, 169, 187));
      canvas.drawText(title, x, y, this.paint);
      this.paint.setTextSize(this.paint.getTextSize() * 1.6F);
      this.paint.setTypeface(Typeface.DEFAULT_BOLD);
      this.paint.setColor(-1);
      canvas.drawText(value, x, y + Math.min(this.getWidth(), this.getHeight()) * 0.048F, this.paint);
   }

   /**
    * Starts a new game by clearing all three grids, the end flags, mine placement and the time,
    * recentring the cursor and stopping the tick task. startTime is left alone because the next
    * first reveal overwrites it.
    */
   public final void reset() {
      for (boolean[] mineRow : this.mines) {
         ArrayUtils.clear(mineRow);
      }

      for (boolean[] revealedRow : this.revealed) {
         ArrayUtils.clear(revealedRow);
      }

      for (boolean[] flagRow : this.flags) {
         ArrayUtils.clear(flagRow);
      }

      this.minesPlaced = false;
      this.lost = false;
      this.won = false;
      this.elapsedSeconds = 0;
      this.cursorX = this.cols / 2;
      this.cursorY = this.rows / 2;
      this.handler.removeCallbacks(this.tickTask);
      this.invalidate();
   }

   /**
    * Indices are not bounds-checked before the grids are read, so callers must pass in-range
    * values. After a win or loss, any reveal starts a new game instead of opening a cell.
    */
   public final void reveal(int col, int row) {
      if (this.lost || this.won) {
         this.reset();
         return;
      }

      // Flagged cells ignore reveals, and revealing an open cell again does nothing.
      if (this.flags[row][col] || this.revealed[row][col]) {
         return;
      }

      // mines are placed on the first reveal, keeping the 3x3 block around that cell free
      if (!this.minesPlaced) {
         // Candidates are the cells more than one step from the tapped cell in either direction:
         // 91 for a centre tap and 96 for a corner tap, both above the 15 mines, so take never
         // runs short.
         ArrayList candidates = new ArrayList();

         for(int y = 0; y < this.rows; ++y) {
            for(int x = 0; x < this.cols; ++x) {
               if (Math.abs(x - col) > 1 || Math.abs(y - row) > 1) {
                  candidates.add(new Cell(x, y));
               }
            }
         }

         // Shuffling a copy and taking the first mineCount gives distinct random cells, so exactly
         // mineCount mines are set.
         List shuffled = ListUtils.toMutableList(candidates);
         Collections.shuffle(shuffled);

         for (Cell cell : (List<Cell>) ListUtils.take(this.mineCount, shuffled)) {
            int mineCol = ((Number) cell.col).intValue();
            this.mines[((Number) cell.row).intValue()][mineCol] = true;
         }

         this.minesPlaced = true;
         this.startTime = SystemClock.elapsedRealtime();
         // Removing before posting keeps at most one tick task queued.
         this.handler.removeCallbacks(this.tickTask);
         this.handler.postDelayed(this.tickTask, 1000L);
      }

      // Only the hit cell is marked revealed, but once lost is set onDraw shows every mine.
      if (this.mines[row][col]) {
         this.revealed[row][col] = true;
         this.lost = true;
         this.handler.removeCallbacks(this.tickTask);
         this.invalidate();
      } else {
         // flood fill: cells without neighbouring mines also open their neighbours
         CellQueue queue = new CellQueue();
         // Neighbours are queued without bounds checks; the check runs when they are dequeued, and
         // the revealed test keeps a cell queued twice from being processed twice.
         queue.addLast(new Cell(col, row));

         while (!queue.isEmpty()) {
            Cell cell = (Cell) queue.removeFirst();
            int x = ((Number) cell.col).intValue();
            int y = ((Number) cell.row).intValue();
            if (x >= 0 && x < this.cols && y >= 0 && y < this.rows) {
               boolean[] revealedRow = this.revealed[y];
               // A flag stops the fill, so flagged cells stay closed.
               if (!revealedRow[x] && !this.flags[y][x] && !this.mines[y][x]) {
                  revealedRow[x] = true;
                  // Only zero-count cells spread, so the fill stops at a border of numbered cells.
                  if (this.countAdjacentMines(x, y) == 0) {
                     for (int dy = -1; dy < 2; ++dy) {
                        for (int dx = -1; dx < 2; ++dx) {
                           if (dx != 0 || dy != 0) {
                              queue.addLast(new Cell(x + dx, y + dy));
                           }
                        }
                     }
                  }
               }
            }
         }

         // the game is won once every cell without a mine is revealed
         boolean allRevealed = true;
         // The scan stops at the first closed cell without a mine.
         IntIterator rowIterator = MathUtils.until(0, this.rows).iterator();

         search:
         while (rowIterator.hasNext()) {
            int y = rowIterator.nextInt();
            IntIterator colIterator = MathUtils.until(0, this.cols).iterator();

            while (colIterator.hasNext()) {
               int x = colIterator.nextInt();
               if (!this.mines[y][x] && !this.revealed[y][x]) {
                  allRevealed = false;
                  break search;
               }
            }
         }

         if (allRevealed) {
            this.won = true;
            // Whole seconds, truncated: a win 12.9 s after the first reveal records 12.
            this.elapsedSeconds = (int)((SystemClock.elapsedRealtime() - this.startTime) / 1000L);
            this.handler.removeCallbacks(this.tickTask);
            // A new best is stored when there is no record yet or the time beats it; apply()
            // writes in the background.
            if (this.bestTime == 0 || this.elapsedSeconds < this.bestTime) {
               this.bestTime = this.elapsedSeconds;
               SharedPreferences preferences = this.prefs;
               String key;
               if (this.kidsMode) {
                  key = "best_kids";
               } else {
                  key = "best";
               }

               preferences.edit().putInt(key, this.bestTime).apply();
            }
         }

         // Repaints after the fill whether or not the game was won.
         this.invalidate();
      }
   }

   /**
    * As in reveal, a tap after the game ends resets it; otherwise only closed cells change, and
    * XOR flips the flag on and off.
    */
   public final void toggleFlag(int col, int row) {
      if (this.lost || this.won) {
         this.reset();
         return;
      }

      if (!this.revealed[row][col]) {
         this.flags[row][col] ^= true;
      }

      this.invalidate();
   }

   @Override
   public final void onDetachedFromWindow() {
      // A null token removes every pending callback and message, the tick and long-press tasks
      // included, so none runs on a detached view.
      this.handler.removeCallbacksAndMessages(null);
      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The board is a square, the smaller of 56% of width and 78% of height. On 1920 x 1080 this
      // gives 842.4, left (1920 - 842.4) * 0.46 = 495.7, top 118.8 and cellSize 84.24, leaving
      // room on the right for the stats.
      float boardSize = Math.min((float)this.getWidth() * 0.56F, (float)this.getHeight() * 0.78F);
      float left = ((float)this.getWidth() - boardSize) * 0.46F;
      float top = ((float)this.getHeight() - boardSize) / 2.0F;
      float right = left + boardSize;
      float bottom = top + boardSize;
      this.boardRect.set(left, top, right, bottom);
      this.cellSize = boardSize / (float)this.cols;
      this.paint.setColor(this.kidsMode ? Color.rgb(21, 43, 67) : Color.rgb(20, 24, 30));
      // The backing panel extends 12 px beyond the board on each side.
      canvas.drawRoundRect(new RectF(left - 12.0F, top - 12.0F, right + 12.0F, bottom + 12.0F), 24.0F, 24.0F, this.paint);

      for(int row = 0; row < this.rows; ++row) {
         for(int col = 0; col < this.cols; ++col) {
            float cellLeft = (float)col * this.cellSize + left;
            float cellTop = (float)row * this.cellSize + top;
            float inset = this.cellSize * 0.055F;
            // A 5.5% inset on each side leaves a gap between tiles.
            RectF cellRect = new RectF(cellLeft + inset, cellTop + inset, cellLeft + this.cellSize - inset, cellTop + this.cellSize - inset);
            boolean showMine;
            // After a loss all mines are shown, not only the revealed one.
            if (this.mines[row][col] && (this.revealed[row][col] || this.lost)) {
               showMine = true;
            } else {
               showMine = false;
            }

            // Fill priority is mine, revealed, flag, then a closed tile whose shade alternates
            // with (col + row) parity in a checkerboard.
            int fillColor;
            if (showMine) {
               fillColor = Color.rgb(236, 61, 83);
            } else if (this.revealed[row][col]) {
               if (this.kidsMode) {
                  fillColor = Color.rgb(224, 239, 245);
               } else {
                  fillColor = Color.rgb(48, 55, 65);
               }
            } else if (this.flags[row][col]) {
               if (this.kidsMode) {
                  fillColor = Color.rgb(255, 187, 64);
               } else {
                  fillColor = Color.rgb(128, 48, 67);
               }
            } else if (this.kidsMode) {
               fillColor = Color.rgb((col + row) % 2 * 10 + 48, 111, 139);
            } else {
               int parity = (col + row) % 2;
               fillColor = Color.rgb(parity * 7 + 50, parity * 7 + 56, parity * 8 + 65);
            }

            this.paint.setColor(fillColor);
            float radius = this.cellSize * 0.14F;
            canvas.drawRoundRect(cellRect, radius, radius, this.paint);
            // Closed, unflagged tiles get a light translucent strip along their top.
            if (!this.revealed[row][col] && !this.flags[row][col]) {
               this.paint.setColor(Color.argb(this.kidsMode ? 70 : 35, 255, 255, 255));
               float rectTop = cellRect.top;
               RectF highlight = new RectF(cellRect.left + inset, rectTop + inset, cellRect.right - inset, rectTop + this.cellSize * 0.15F);
               float highlightRadius = this.cellSize * 0.07F;
               canvas.drawRoundRect(highlight, highlightRadius, highlightRadius, this.paint);
            }

            // Labels follow the same priority: mine symbol, flag symbol, then the neighbour count
            // for revealed cells with at least one; an empty label draws nothing.
            String label;
            if (showMine) {
               label = "✹";
            } else if (this.flags[row][col]) {
               label = "⚑";
            } else if (this.revealed[row][col] && this.countAdjacentMines(col, row) > 0) {
               label = String.valueOf(this.countAdjacentMines(col, row));
            } else {
               label = "";
            }

            if (label.length() > 0) {
               this.paint.setTextAlign(Paint.Align.CENTER);
               this.paint.setTypeface(Typeface.DEFAULT_BOLD);
               this.paint.setTextSize(this.cellSize * 0.53F);
               int labelColor;
               // Switching on hashCode and confirming with equals gives 1 blue, 2 green, 3 red,
               // flag and mine white, and any other label, such as 4 to 8, purple.
               // Single-character strings hash to their char code, so "1" hashes to 49.
               switch(label.hashCode()) {
               case 49:
                  if (label.equals("1")) {
                     labelColor = Color.rgb(73, 157, 255);
                     break;
                  }

                  labelColor = Color.rgb(183, 121, 255);
                  break;
               case 50:
                  if (label.equals("2")) {
                     labelColor = Color.rgb(53, 210, 145);
                     break;
                  }

                  labelColor = Color.rgb(183, 121, 255);
                  break;
               case 51:
                  if (label.equals("3")) {
                     labelColor = Color.rgb(255, 94, 113);
                     break;
                  }

                  labelColor = Color.rgb(183, 121, 255);
                  break;
               case 9873:
                  if (label.equals("⚑")) {
                     labelColor = -1;
                     break;
                  }

                  labelColor = Color.rgb(183, 121, 255);
                  break;
               case 10041:
                  if (label.equals("✹")) {
                     labelColor = -1;
                     break;
                  }

                  labelColor = Color.rgb(183, 121, 255);
                  break;
               default:
                  labelColor = Color.rgb(183, 121, 255);
               }

               this.paint.setColor(labelColor);
               float centerX = cellRect.centerX();
               float centerY = cellRect.centerY();
               float ascent = this.paint.ascent();
               // ascent is negative, so subtracting the mean of descent and ascent moves the
               // baseline down until the text is centred vertically.
               canvas.drawText(label, centerX, centerY - (this.paint.descent() + ascent) / 2.0F, this.paint);
            }

            // The cursor outline is drawn only while a game is in progress.
            if (col == this.cursorX && row == this.cursorY && !this.lost && !this.won) {
               this.paint.setStyle(Paint.Style.STROKE);
               this.paint.setStrokeWidth(this.cellSize * 0.075F);
               int cursorColor;
               if (this.kidsMode) {
                  cursorColor = Color.rgb(255, 225, 93);
               } else {
                  cursorColor = -1;
               }

               this.paint.setColor(cursorColor);
               float cursorRadius = this.cellSize * 0.14F;
               canvas.drawRoundRect(cellRect, cursorRadius, cursorRadius, this.paint);
               // Restores FILL on the shared paint; without this the following tiles would be
               // drawn as outlines.
               this.paint.setStyle(Paint.Style.FILL);
            }
         }
      }

      // The stats column starts 5.5% of the shorter side to the right of the board.
      float textX = right + Math.min(this.getWidth(), this.getHeight()) * 0.055F;
      this.paint.setTextAlign(Paint.Align.LEFT);
      this.paint.setTypeface(Typeface.DEFAULT_BOLD);
      this.paint.setTextSize(Math.min(this.getWidth(), this.getHeight()) * 0.025F);
      int green;
      if (this.kidsMode) {
         green = 205;
      } else {
         green = 80;
      }

      int blue;
      if (this.kidsMode) {
         blue = 89;
      } else {
         blue = 112;
      }

      this.paint.setColor(Color.rgb(255, green, blue));
      // Texts are loaded from string resources by id.
      canvas.drawText(this.getContext().getString(2131624285), textX, top + 35.0F, this.paint);
      String minesTitle = this.getContext().getString(2131624284);
      int flagCount = 0;
      for (boolean[] flagRow : this.flags) {
         int rowCount = 0;
         for (int index = 0; index < flagRow.length; ++index) {
            if (flagRow[index]) {
               ++rowCount;
            }
         }
         flagCount += rowCount;
      }

      // Mines left is mineCount minus placed flags, floored at 0: 17 flags show 0 rather than -2.
      int minesLeft = this.mineCount - flagCount;
      String minesLeftText;
      if (minesLeft < 0) {
         minesLeftText = "0";
      } else {
         minesLeftText = String.valueOf(minesLeft);
      }

      this.drawStat(canvas, minesTitle, minesLeftText, textX, top + boardSize * 0.25F);
      String timeTitle = this.getContext().getString(2131624568);
      this.drawStat(canvas, timeTitle, this.elapsedSeconds + "s", textX, top + boardSize * 0.48F);
      String bestTitle = this.getContext().getString(2131624021);
      String bestText;
      if (this.bestTime == 0) {
         bestText = "—";
      } else {
         bestText = this.bestTime + "s";
      }

      this.drawStat(canvas, bestTitle, bestText, textX, top + boardSize * 0.71F);
      this.paint.setTextSize(Math.min(this.getWidth(), this.getHeight()) * 0.016F);
      this.paint.setTypeface(Typeface.DEFAULT);
      this.paint.setColor(Color.rgb(153, 163, 180));
      canvas.drawText(this.getContext().getString(2131624286), textX, bottom - 8.0F, this.paint);
      // After the game ends, a dark translucent layer covers the board with the win or loss
      // message and a smaller second line below it.
      if (this.lost || this.won) {
         this.paint.setColor(Color.argb(220, 5, 7, 11));
         canvas.drawRoundRect(this.boardRect, 16.0F, 16.0F, this.paint);
         this.paint.setTextAlign(Paint.Align.CENTER);
         this.paint.setTypeface(Typeface.DEFAULT_BOLD);
         this.paint.setTextSize(Math.min(this.getWidth(), this.getHeight()) * 0.045F);
         int resultColor;
         if (this.won) {
            resultColor = Color.rgb(64, 232, 166);
         } else {
            resultColor = Color.rgb(255, 83, 105);
         }

         this.paint.setColor(resultColor);
         String message = this.getContext().getString(this.won ? 2131624287 : 2131624169);
         canvas.drawText(message, this.boardRect.centerX(), this.boardRect.centerY() - 5.0F, this.paint);
         this.paint.setTextSize(this.paint.getTextSize() * 0.42F);
         this.paint.setColor(-1);
         message = this.getContext().getString(2131624403);
         canvas.drawText(message, this.boardRect.centerX(), this.boardRect.centerY() + 45.0F, this.paint);
      }

   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Codes are Android KeyEvent constants: 19 to 22 are D-pad up, down, left and right and move
      // the cursor, clamped to the grid; 23 (D-pad centre) and 66 (Enter) arm the long press; 82
      // (Menu) toggles the flag at the cursor; other keys go to the superclass.
      if (keyCode != 19) {
         if (keyCode != 20) {
            if (keyCode != 21) {
               if (keyCode != 22) {
                  if (keyCode != 66 && keyCode != 23) {
                     if (keyCode != 82) {
                        return super.onKeyDown(keyCode, event);
                     } else {
                        this.toggleFlag(this.cursorX, this.cursorY);
                        return true;
                     }
                  } else {
                     // Only the first event of a held key arms the task, so key repeats do not
                     // queue more long-press tasks.
                     if (event.getRepeatCount() == 0) {
                        this.longPressFired = false;
                        this.handler.postDelayed(this.longPressTask, 550L);
                     }

                     return true;
                  }
               } else {
                  this.cursorX = Math.min(this.cols - 1, this.cursorX + 1);
                  this.invalidate();
                  return true;
               }
            } else {
               this.cursorX = Math.max(0, this.cursorX - 1);
               this.invalidate();
               return true;
            }
         } else {
            this.cursorY = Math.min(this.rows - 1, this.cursorY + 1);
            this.invalidate();
            return true;
         }
      } else {
         this.cursorY = Math.max(0, this.cursorY - 1);
         this.invalidate();
         return true;
      }
   }

   @Override
   public final boolean onKeyUp(int keyCode, KeyEvent event) {
      // Only centre and Enter releases are handled, matching the presses armed in onKeyDown.
      if (keyCode != 23 && keyCode != 66) {
         return super.onKeyUp(keyCode, event);
      } else {
         // the cell is revealed on release unless the long-press action already ran
         this.handler.removeCallbacks(this.longPressTask);
         if (!this.longPressFired) {
            this.reveal(this.cursorX, this.cursorY);
         }

         return true;
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Every touch goes to the gesture detector, and its return value decides whether the event
      // is consumed.
      return this.gestureDetector.onTouchEvent(event);
   }
}
