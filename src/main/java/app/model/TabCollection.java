package app.model;

import d.d.e.s;
import d.d.e.t;
import d.d.e.u;

import java.io.IOException;

/**
 * Message with version, info, a repeated list of Note entries, title, count and stats. Bits are
 * 0x1 version, 0x2 info, 0x4 title, 0x8 count and 0x10 stats; entries has no bit.
 */
public final class TabCollection extends d.d.e.l<TabCollection, TabCollection.TabCollectionBuilder> implements s {

   public int presentFields = 0;

   /*field 1*/
   public int version;

   /*field 2*/
   public app.model.TabInfo info;

   /*field 3*/
   public d.d.e.n.c_2<Note> entries = (d.d.e.n.c_2<Note>) (d.d.e.n.c_2) u.c;

   /*field 5*/
   public String title = "";

   /*field 6*/
   public int count;

   /*field 7*/
   public app.model.TabStats stats;




   public static final TabCollection DEFAULT_INSTANCE;
   static {
      DEFAULT_INSTANCE = new TabCollection( );
      DEFAULT_INSTANCE.m();
   }

   @Override
   public void c(d.d.e.h_2 _output)
           throws d.d.e.h_2.c_2, d.d.e.o
   {
      if ((presentFields & 0x1) == 0x1) {
         _output.p(1, this.version);
      }

      if ((presentFields & 0x2) == 0x2) {
         _output.q(2, this.info == null ? app.model.TabInfo.DEFAULT_INSTANCE : (this.info));
      }
      // Entries are written whatever the bits say, one field-3 record per element in list order.
      // An empty list writes nothing.
      for (int i = 0; i < this.entries.size( ); i++) {
         _output.q(3, this.entries.get(i));
      }
      if ((presentFields & 0x4) == 0x4) {
         // title starts as "" and is written only when bit 0x4 is set, so an empty title with the
         // bit set is still written.
         _output.r(5, this.title);
      }

      if ((presentFields & 0x8) == 0x8) {
         _output.p(6, this.count);
      }
      if ((presentFields & 0x10) == 0x10) {
         _output.q(7, this.stats == null ? app.model.TabStats.DEFAULT_INSTANCE : (this.stats));
      }

      b.d(_output);
   }

   @Override
   public int d()
   {
      if (this.c != -1)
         return this.c;
      int size = 0;

      if ((presentFields & 0x1) == 0x1) {
         size += d.d.e.h_2.d(1, this.version);
      }

      if ((presentFields & 0x2) == 0x2) {
         size += d.d.e.h_2.g(2, this.info == null ? app.model.TabInfo.DEFAULT_INSTANCE : (this.info));
      }
      // This loop must match the one in c(), one field-3 size per element, or the cached total
      // will not match the bytes written.
      for (int i = 0; i < this.entries.size( ); i++) {
         size += d.d.e.h_2.g(3, this.entries.get(i));
      }

      if ((presentFields & 0x4) == 0x4) {
         size += d.d.e.h_2.h(5, this.title);
      }

      if ((presentFields & 0x8) == 0x8) {
         size += d.d.e.h_2.d(6, this.count);
      }

      if ((presentFields & 0x10) == 0x10) {
         size += d.d.e.h_2.g(7, this.stats == null ? app.model.TabStats.DEFAULT_INSTANCE : (this.stats));
      }
      size += b.a();

      this.c = size;
      return this.c;
   }

   @Override
   public final Object g(d.d.e.l.i_2 dynamicMethod, Object arg1, Object arg2)
   {
      // dispatch on the ordinal of the requested operation
      switch (dynamicMethod.ordinal()) {
         case 4:
         {
            return new TabCollection( );
         }
         case 5:
         {
            return new TabCollection.TabCollectionBuilder( );
         }
         case 0:
            return DEFAULT_INSTANCE;
         case 3:
         {
            ((d.d.e.c_2)this.entries).a_4 = false;
            return null;
         }

         case 1:
         {
            d.d.e.l.j visitor = (d.d.e.l.j) arg1;
            TabCollection other = (TabCollection) arg2;

            this.version = visitor.d((this.presentFields & 0x1) == 0x1,
                    version, (other.presentFields & 0x1) == 0x1, other.version);
            this.info = visitor.b(
                    this.info, other.info);
            // entries is merged through visitor.h with no presence check, while title and count
            // pass bits 0x4 and 0x8.
            this.entries =
                    visitor.h(
                            this.entries, other.entries);
            this.title = visitor.f((this.presentFields & 0x4) == 0x4,
                    title, (other.presentFields & 0x4) == 0x4, other.title);
            this.count = visitor.d((this.presentFields & 0x8) == 0x8,
                    count, (other.presentFields & 0x8) == 0x8, other.count);
            this.stats = visitor.b(
                    this.stats, other.stats);

            if (visitor == d.d.e.l.h_2.a) {
               this.presentFields |= other.presentFields;
            }
            return this;
         }
         case 2:
         {
            d.d.e.g_2 _input = (d.d.e.g_2) arg1;
            d.d.e.j _extensionRegistry = (d.d.e.j) arg2;

            for (boolean _done = false; ! _done; ) {
               try {
                  int _tag = _input.l();
                  switch (_tag) {
                     case 0:
                        _done = true;
                        break;
                     // Tag 8 is field 1 as a varint (1 × 8 + 0). Tags 18 and 26 are fields 2 and
                     // 3, length-delimited. 42 is field 5 (5 × 8 + 2), 48 is field 6 as a varint
                     // and 58 is field 7 (7 × 8 + 2).
                     case 8: {
                        this.presentFields |= 0x1;
                        this.version = _input.h();
                        break;
                     }
                     case 18: {
                        d.d.e.l.b_2 subBuilder = null;
                        if ((this.presentFields & 0x2) == 0x2) {
                           subBuilder = this.info.b();
                        }
                        this.info = _input.e(
                                app.model.TabInfo.DEFAULT_INSTANCE.j(), _extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.i(this.info);
                           this.info = (app.model.TabInfo) subBuilder.f();
                        }
                        this.presentFields |= 0x2;
                        break;
                     }
                     // Each field-3 record appends one Note, so repeated records add up rather
                     // than replace each other.
                     case 26: {
                        if (! ((d.d.e.c_2<Note>)this.entries).a_4) {
                           this.entries = d.d.e.l.p(this.entries);
                        }
                        this.entries.add(_input.e(
                                app.model.Note.DEFAULT_INSTANCE.j(), _extensionRegistry));
                        break;
                     }
                     case 42: {
                        // The string is read before the bit is set, so a failed read leaves bit
                        // 0x4 as it was.
                        String s = _input.k();
                        this.presentFields |= 0x4;
                        this.title = s;
                        break;
                     }
                     case 48: {
                        this.presentFields |= 0x8;
                        this.count = _input.h();
                        break;
                     }
                     case 58: {
                        d.d.e.l.b_2 subBuilder = null;
                        // As with info, a second field-7 record goes through a builder taken from
                        // the earlier stats, and the builder's result is kept.
                        if ((this.presentFields & 0x10) == 0x10) {
                           subBuilder = this.stats.b();
                        }
                        this.stats = _input.e(
                                app.model.TabStats.DEFAULT_INSTANCE.j(), _extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.i(this.stats);
                           this.stats = (app.model.TabStats) subBuilder.f();
                        }
                        this.presentFields |= 0x10;
                        break;
                     }
                     default: {
                        if (!r(_tag, _input)) {
                           _done = true;
                        }
                        break;
                     }
                  }
               }
               catch (d.d.e.o e) {
                  throw new RuntimeException(e);
               }
               catch (IOException e) {
                  throw new RuntimeException(
                          (new d.d.e.o(e.getMessage())));
               }
            }
            return DEFAULT_INSTANCE;
         }
         case 7:
         {
            if (PARSER == null) { synchronized (TabCollection.class) {
               if (PARSER == null) {
                  PARSER = new d.d.e.l.c_2<>(DEFAULT_INSTANCE);
               }
            }}
            return PARSER;
         }
         case 6:
         {
            return DEFAULT_INSTANCE;
         }
      }
      throw new UnsupportedOperationException( );
   }

   public static volatile t<TabCollection> PARSER;

   public static final class TabCollectionBuilder extends
           d.d.e.l.b_2<TabCollection, TabCollectionBuilder>
           implements s {

      public TabCollectionBuilder ( ) {
         super(TabCollection.DEFAULT_INSTANCE);
      }

   }




}
