package app.model;

import d.d.e.s;
import d.d.e.t;

import java.io.IOException;

/**
 * Message with three optional fields. Bit 0x1 of presentFields marks position (field 2), bit 0x2
 * marks tickOffset (field 3) and bit 0x4 marks tickDuration (field 4).
 */
public final class PlaybackInfo extends d.d.e.l<PlaybackInfo, PlaybackInfo.PlaybackInfoBuilder> implements s {

   /**
    * A field is written only when its bit is set, so tickOffset 0 with bit 0x2 set is written,
    * while an unset one is not.
    */
   public int presentFields = 0;

   /*field 2*/
   public app.model.PlaybackInfo.Vector3 position;

   /*field 3*/
   public int tickOffset;

   /*field 4*/
   public int tickDuration;


   public static final PlaybackInfo DEFAULT_INSTANCE;
   static {
      DEFAULT_INSTANCE = new PlaybackInfo( );
      DEFAULT_INSTANCE.m();
   }

   /**
    * Fields are written in field-number order. Any field added here must also be counted in d(),
    * or the size d() reports will not match the bytes written.
    */
   @Override
   public void c(d.d.e.h_2 _output)
           throws d.d.e.h_2.c_2, d.d.e.o
   {
      if ((presentFields & 0x1) == 0x1) {
         // With bit 0x1 set but position null, the shared Vector3 DEFAULT_INSTANCE is written in
         // its place.
         _output.q(2, this.position == null ? app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE : (this.position));
      }

      if ((presentFields & 0x2) == 0x2) {
         _output.p(3, this.tickOffset);
      }
      if ((presentFields & 0x4) == 0x4) {
         _output.p(4, this.tickDuration);
      }

      b.d(_output);
   }

   @Override
   public int d()
   {
      // The total is kept in c, where -1 means not yet computed. Shown code never resets c, so
      // changing a field after the first call does not change the returned size.
      if (this.c != -1)
         return this.c;
      int size = 0;

      if ((presentFields & 0x1) == 0x1) {
         size += d.d.e.h_2.g(2, this.position == null ? app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE : (this.position));
      }

      if ((presentFields & 0x2) == 0x2) {
         size += d.d.e.h_2.d(3, this.tickOffset);
      }

      if ((presentFields & 0x4) == 0x4) {
         size += d.d.e.h_2.d(4, this.tickDuration);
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
            return new app.model.PlaybackInfo( );
         }
         case 5:
         {
            return new app.model.PlaybackInfo.PlaybackInfoBuilder( );
         }
         case 0:
            return DEFAULT_INSTANCE;
         case 3:
            return null;

         case 1:
         {
            d.d.e.l.j visitor = (d.d.e.l.j) arg1;
            PlaybackInfo other = (PlaybackInfo) arg2;

            // position is merged through visitor.b without checking bit 0x1. The int fields pass
            // both presence bits to the visitor.
            this.position =
                    visitor.b(
                            this.position, other.position);
            this.tickOffset = visitor.d((this.presentFields & 0x2) == 0x2,
                    tickOffset, (other.presentFields & 0x2) == 0x2, other.tickOffset);
            this.tickDuration = visitor.d((this.presentFields & 0x4) == 0x4,
                    tickDuration, (other.presentFields & 0x4) == 0x4, other.tickDuration);

            // Presence bits are combined only for the visitor h_2.a. Any other visitor leaves
            // presentFields unchanged.
            if (visitor == d.d.e.l.h_2.a) {
               this.presentFields |= other.presentFields;
            }
            return this;
         }
         case 2:
         {
            d.d.e.g_2 _input = (d.d.e.g_2) arg1;
            d.d.e.j _extensionRegistry = (d.d.e.j) arg2;

            // Reading stops at tag 0, or when r returns false for a tag not listed.
            for (boolean _done = false; ! _done; ) {
               try {
                  int _tag = _input.l();
                  switch (_tag) {
                     case 0:
                        _done = true;
                        break;
                     // Tag 18 is field 2 with wire type 2, length-delimited: 2 × 8 + 2.
                     case 18: {
                        d.d.e.l.b_2 subBuilder = null;
                        // If a field-2 record was already read, the new value is passed to a
                        // builder taken from the earlier one, and the builder's result is kept.
                        if ((this.presentFields & 0x1) == 0x1) {
                           subBuilder = this.position.b();
                        }
                        this.position = _input.e(
                                app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE.j(), _extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.i(this.position);
                           this.position = (app.model.PlaybackInfo.Vector3) subBuilder.f();
                        }
                        this.presentFields |= 0x1;
                        break;
                     }
                     // Tag 24 is field 3 as a varint (3 × 8 + 0), and tag 32 is field 4 (4 × 8 +
                     // 0).
                     case 24: {
                        this.presentFields |= 0x2;
                        this.tickOffset = _input.h();
                        break;
                     }
                     case 32: {
                        this.presentFields |= 0x4;
                        this.tickDuration = _input.h();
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
                  // Parse errors leave as unchecked RuntimeException. An IOException is first
                  // wrapped in d.d.e.o, so both paths carry the same cause type.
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
            // The second null check under the class lock keeps two threads from both creating a
            // parser. Because PARSER is volatile, readers that skip the lock see the finished
            // object.
            if (PARSER == null) { synchronized (PlaybackInfo.class) {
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
      // Any ordinal not handled above throws.
      throw new UnsupportedOperationException( );
   }

   public static volatile t<PlaybackInfo> PARSER;

   public static final class PlaybackInfoBuilder extends
           d.d.e.l.b_2<PlaybackInfo, PlaybackInfoBuilder>
           implements s {

      public PlaybackInfoBuilder ( ) {
         super(app.model.PlaybackInfo.DEFAULT_INSTANCE);
      }

   }

   /**
    * Nested message with optional floats x, y and z at field numbers 2, 23 and 24, marked present
    * by bits 0x1, 0x2 and 0x4.
    */
   public static final class Vector3 extends d.d.e.l<Vector3, Vector3.Vector3Builder> implements s {

      public int presentFields = 0;

      /*field 2*/
      public float x;

      /*field 23*/
      public float y;

      /*field 24*/
      public float z;


      public static final Vector3 DEFAULT_INSTANCE;
      static {
         DEFAULT_INSTANCE = new Vector3( );
         DEFAULT_INSTANCE.m();
      }

      @Override
      public void c(d.d.e.h_2 _output)
              throws d.d.e.h_2.c_2, d.d.e.o
      {
         if ((presentFields & 0x1) == 0x1) {
            _output.o(2, this.x);
         }
         if ((presentFields & 0x2) == 0x2) {
            _output.o(23, this.y);
         }
         if ((presentFields & 0x4) == 0x4) {
            _output.o(24, this.z);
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
            size += d.d.e.h_2.c(2, this.x);
         }

         if ((presentFields & 0x2) == 0x2) {
            size += d.d.e.h_2.c(23, this.y);
         }

         if ((presentFields & 0x4) == 0x4) {
            size += d.d.e.h_2.c(24, this.z);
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
               return new app.model.PlaybackInfo.Vector3( );
            }
            case 5:
            {
               return new app.model.PlaybackInfo.Vector3.Vector3Builder( );
            }
            case 0:
               return DEFAULT_INSTANCE;
            case 3:
               return null;

            case 1:
            {
               d.d.e.l.j visitor = (d.d.e.l.j) arg1;
               Vector3 other = (Vector3) arg2;

               this.x = visitor.g((this.presentFields & 0x1) == 0x1,
                       x, (other.presentFields & 0x1) == 0x1, other.x);
               this.y = visitor.g((this.presentFields & 0x2) == 0x2,
                       y, (other.presentFields & 0x2) == 0x2, other.y);
               this.z = visitor.g((this.presentFields & 0x4) == 0x4,
                       z, (other.presentFields & 0x4) == 0x4, other.z);

               if (visitor == d.d.e.l.h_2.a) {
                  this.presentFields |= other.presentFields;
               }
               return this;
            }
            case 2:
            {
               d.d.e.g_2 _input = (d.d.e.g_2) arg1;

               for (boolean _done = false; ! _done; ) {
                  try {
                     int _tag = _input.l();
                     switch (_tag) {
                        case 0:
                           _done = true;
                           break;
                        // Floats use wire type 5, fixed 32-bit. Field 2 gives 2 × 8 + 5 = 21,
                        // field 23 gives 189 and field 24 gives 197. Renumbering a field means
                        // changing its tag here as well as its number in c() and d().
                        case 21: {
                           this.presentFields |= 0x1;
                           this.x = _input.d();
                           break;
                        }
                        case 189: {
                           this.presentFields |= 0x2;
                           this.y = _input.d();
                           break;
                        }
                        case 197: {
                           this.presentFields |= 0x4;
                           this.z = _input.d();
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
               if (PARSER == null) { synchronized (Vector3.class) {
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

      public static volatile t<Vector3> PARSER;

      public static final class Vector3Builder extends
              d.d.e.l.b_2<Vector3, Vector3Builder>
              implements s {

         public Vector3Builder ( ) {
            super(app.model.PlaybackInfo.Vector3.DEFAULT_INSTANCE);
         }

      }
   }
}
